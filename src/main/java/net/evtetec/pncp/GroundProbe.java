/*
 * Tells whether a player stands on or beside solid ground by testing the block just under the feet
 * and eight points 0.03 around it; a nonzero FlowGuard.flag limits the test to that one block
 * being occluding.
 */
package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class GroundProbe {

    public static boolean isNearSolidGround(Player player) {
        int guard = FlowGuard.flag;
        // Going 0.02 below the feet puts the probe inside the block whose top face the player
        // stands on.
        Location center = player.getLocation().subtract(0.0, 0.02, 0.0);
        boolean occluding = center.getBlock().getType().isOccluding();

        // With the guard set, only the block directly below is considered
        if (guard != 0) {
            return occluding;
        }

        // An occluding centre block skips this early return and goes on to the ring probes.
        if (!occluding && center.getBlock().getType().isSolid()) {
            return true;
        }

        // Probe the eight points around the centre
        if (center.clone().subtract(0.03, 0.0, 0.0).getBlock().getType().isSolid()) {
            return true;
        }
        if (center.clone().subtract(0.0, 0.0, 0.03).getBlock().getType().isSolid()) {
            return true;
        }
        if (center.clone().subtract(0.03, 0.0, 0.03).getBlock().getType().isSolid()) {
            return true;
        }
        if (center.clone().add(0.03, 0.0, 0.0).getBlock().getType().isSolid()) {
            return true;
        }
        if (center.clone().add(0.0, 0.0, 0.03).getBlock().getType().isSolid()) {
            return true;
        }
        if (center.clone().add(0.03, 0.0, 0.03).getBlock().getType().isSolid()) {
            return true;
        }
        if (center.clone().add(0.03, 0.0, -0.03).getBlock().getType().isSolid()) {
            return true;
        }
        return center.clone().add(-0.03, 0.0, 0.03).getBlock().getType().isSolid();
    }
}
