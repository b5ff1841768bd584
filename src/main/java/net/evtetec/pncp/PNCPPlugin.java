/*
 * Serves as the plug-in's entry point: onEnable publishes the instance that getInstance hands to
 * static callers and registers four listeners. players holds per-player data that getData finds by
 * unique id, and reportViolation logs a report line and compares the count with the configured
 * limit.
 */
package net.evtetec.pncp;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PNCPPlugin extends JavaPlugin {
    /**
     * Printed before every console message.
     */
    public static final String prefix = "[PNCP] ";

    private static PNCPPlugin instance;

    /**
     * One entry per player that joined and has not quit.
     */
    public final List<PlayerData> players = new ArrayList<>();

    public static PNCPPlugin getInstance() {
        return instance;
    }

    public PlayerData getData(Player player) {
        // Linear scan comparing unique ids; the result is null when the player has no entry.
        for (PlayerData data : players) {
            if (data.player.getUniqueId().equals(player.getUniqueId())) {
                return data;
            }
        }
        return null;
    }

    /**
     * Prints the report; true once the count reaches the configured violation limit.
     */
    public boolean reportViolation(Player player, int count, Location location) {
        ConsoleLogger.log(String.format("%s has %d violations at %.1f, %.1f, %.1f", player.getName(), count,
                location.getX(), location.getY(), location.getZ()));
        // With violation-limit 3, counts 1 and 2 give false and count 3 gives true.
        return count >= getConfig().getInt("violation-limit");
    }

    @Override
    public void onEnable() {
        // Set before the listeners are built, so anything they reach through getInstance finds
        // this plug-in.
        instance = this;
        PluginManager manager = Bukkit.getPluginManager();
        manager.registerEvents(new JoinListener(), this);
        manager.registerEvents(new PlayerQuitListener(), this);
        manager.registerEvents(new BlockPlaceGuard(), this);
        manager.registerEvents(new MovementListener(), this);
    }
}
