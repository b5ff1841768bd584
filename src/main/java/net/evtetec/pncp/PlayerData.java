package net.evtetec.pncp;

import net.evtetec.pncp.api.PNCPFlagEvent;
import net.evtetec.strings.Check;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerData {
    final Player player;

    public PlayerData(Player player) {
        this.player = player;
    }

    /**
     * Players with the bypass permission are never checked.
     */
    public boolean isExempt(Check check) {
        return player.hasPermission("pncp.bypass");
    }

    /**
     * Fires a PNCPFlagEvent; unless a listener cancels it, the flag is printed.
     */
    public void flag(Check check, String reason) {
        PNCPFlagEvent event = new PNCPFlagEvent(player.getName(), player.getUniqueId(), check, reason);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) {
            ConsoleLogger.log(player.getName() + " failed " + check.getName() + ": " + reason);
        }
    }
}
