/*
 * On each player join, adds a PlayerData for that player to the plugin's shared players list when
 * the list lacks getData's result for them.
 */
package net.evtetec.pncp;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {

    @EventHandler
    public void onPlayerJoin( PlayerJoinEvent e ) {
        Player p = e.getPlayer();

        // register this player in the joined set
        if(!PNCPPlugin.getInstance().players.contains(PNCPPlugin.getInstance().getData(p))) {
            // The contains check compares list entries to getData's result by equals, so a player
            // is added again only when that check fails.
            PNCPPlugin.getInstance().players.add(new PlayerData(p));
        }
    }
}
