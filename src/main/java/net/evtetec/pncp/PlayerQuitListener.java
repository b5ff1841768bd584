package net.evtetec.pncp;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Event listener responsible for managing player data and state upon exit.
 */
public class PlayerQuitListener implements Listener {
    /**
     * Static and starting false, so every listener instance drops quitting players' entries until
     * something enables it.
     */
    public static boolean enabled = false;
    /**
     * Method invoked when a player leaves the server.
     *
     * @param event The leave event.
     */
    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Checked first so removal runs only for players already listed.
        boolean contains = PNCPPlugin.getInstance().players.contains(PNCPPlugin.getInstance().getData(player));

        // While disabled, only forget the leaving player
        if (!enabled) {
            if (contains) {
                PNCPPlugin.getInstance().players.remove(PNCPPlugin.getInstance().getData(player));
            }
            // Returning keeps a disabled quit from toggling the ready flag.
            return;
        }

        // While enabled, flip the state flag
        PNCP.state.ready = !PNCP.state.ready;
    }
}
