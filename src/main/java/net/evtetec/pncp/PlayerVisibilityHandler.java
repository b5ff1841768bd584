/*
 * Declares paired hidePlayer and showPlayer methods, each taking a viewer and a player.
 */
package net.evtetec.pncp;

import org.bukkit.entity.Player;

public interface PlayerVisibilityHandler {
    public void hidePlayer(Player viewer, Player player);

    public void showPlayer(Player viewer, Player player);
}
