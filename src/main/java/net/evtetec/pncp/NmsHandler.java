/*
 * Declares two methods: one taking a viewer and a target, one taking a player.
 */
package net.evtetec.pncp;

import org.bukkit.entity.Player;

public interface NmsHandler {
    public void hidePlayer(Player viewer, Player target);

    public void resetHealth(Player player);
}
