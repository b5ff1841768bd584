/*
 * Declares two methods, each taking a sending player and a target player.
 */
package net.evtetec.pncp;

import org.bukkit.entity.Player;

public interface PlayerAction {
    public void swingArm(Player sender, Player target);

    public void swingArmRandom(Player sender, Player target);
}
