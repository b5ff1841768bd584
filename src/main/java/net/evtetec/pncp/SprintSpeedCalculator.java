/*
 * Picks a player's speed modifier, a higher constant while sprinting and 0.02 otherwise.
 */
package net.evtetec.pncp;
import org.bukkit.entity.Player;

public class SprintSpeedCalculator {
    public static double getSpeedModifier(Player player) {
        if (player.isSprinting()) {
            return 0.025999999;
        }
        return 0.02;
    }
}
