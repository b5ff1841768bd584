/*
 * Answers two questions about blocks around a player's position, both static and without shared
 * state. isClimbing probes straight down for a ladder or vine. findSafeNear probes eight
 * horizontal offsets for a block whose material name lacks a given substring. Both read the flag
 * Flags.n to decide which checks run.
 */
package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ClimbUtil
extends BaseHelper
{
    /**
     * Returns true as soon as any sampled block is a ladder, or a vine while Flags.n is false,
     * otherwise false after about thirty samples covering the three blocks below the feet.
     */
    public static boolean isClimbing(Player player) {
        boolean disabled = Flags.n;
        double depth = 0.0;
        // scan downwards in steps of 0.1 for a ladder (or a vine unless disabled)
        while (depth < 3.0) {
            // getLocation is fetched fresh each time and add shifts that copy, so the player's
            // stored position is not moved.
            Material block = player.getLocation().add(0.0, -depth, 0.0).getBlock().getType();
            if (block == Material.LADDER) {
                return true;
            }
            if (!disabled) {
                block = player.getLocation().add(0.0, -depth, 0.0).getBlock().getType();
                if (block == Material.VINE) {
                    return true;
                }
            }
            depth += 0.1;
        }
        return false;
    }

    /**
     * The match is a case-sensitive substring test on the Material enum name, whose constants are
     * upper case, so "LAVA" matches LAVA but "lava" matches nothing.
     */
    public static Location findSafeNear(Location playerLoc, String nameOfTheBlock) {
        boolean disabled = Flags.n;
        // Each probe clones first because Location.add changes the object it is called on. A 0.3
        // offset can cross into a neighbouring block: x=10.8 plus 0.3 gives 11.1, block 11.
        boolean blockCheck = playerLoc.clone().add(0.0, 0.0, 0.3).getBlock().getType().name().contains(nameOfTheBlock);
        if (!disabled) {
            // return the first offset around the location whose block name does not contain the given name
            if (blockCheck) {
                blockCheck = playerLoc.clone().add(0.3, 0.0, 0.0).getBlock().getType().name().contains(nameOfTheBlock);
                if (blockCheck) {
                    blockCheck = playerLoc.clone().add(0.0, 0.0, -0.3).getBlock().getType().name().contains(nameOfTheBlock);
                    if (blockCheck) {
                        blockCheck = playerLoc.clone().add(-0.3, 0.0, 0.0).getBlock().getType().name().contains(nameOfTheBlock);
                        if (blockCheck) {
                            blockCheck = playerLoc.clone().add(0.3, 0.0, 0.3).getBlock().getType().name().contains(nameOfTheBlock);
                            if (blockCheck) {
                                blockCheck = playerLoc.clone().add(-0.3, 0.0, -0.3).getBlock().getType().name().contains(nameOfTheBlock);
                                if (blockCheck) {
                                    blockCheck = playerLoc.clone().add(-0.3, 0.0, 0.3).getBlock().getType().name().contains(nameOfTheBlock);
                                    if (blockCheck) {
                                        blockCheck = playerLoc.clone().add(0.3, 0.0, -0.3).getBlock().getType().name().contains(nameOfTheBlock);
                                        // If every probe matched, the original location comes back
                                        // unchanged.
                                        return blockCheck ? playerLoc : playerLoc.clone().add(0.3, 0.0, -0.3);
                                    }
                                    return playerLoc.clone().add(-0.3, 0.0, 0.3);
                                }
                                return playerLoc.clone().add(-0.3, 0.0, -0.3);
                            }
                            return playerLoc.clone().add(0.3, 0.0, 0.3);
                        }
                        return playerLoc.clone().add(-0.3, 0.0, 0.0);
                    }
                    return playerLoc.clone().add(0.0, 0.0, -0.3);
                }
                return playerLoc.clone().add(0.3, 0.0, 0.0);
            }
            return playerLoc.clone().add(0.0, 0.0, 0.3);
        }
        // With Flags.n set, only the +z probe runs. A match returns the original location, and no
        // match returns the +x/−z diagonal.
        return blockCheck ? playerLoc : playerLoc.clone().add(0.3, 0.0, -0.3);
    }
}
