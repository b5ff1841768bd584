package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.Material;

public class ClimbableBlocks
{
    /**
     * Mode 0 also accepts a vine here, or a ladder or vine one block below; that path leaves the
     * caller's location one block lower.
     */
    public static boolean isClimbable(final Location location)
    {
        final int mode = ControlFlags.mode;
        final Material type = location.getBlock().getType();
        if (type == Material.LADDER) {
            return true;
        }
        // Any non-zero mode only accepts a ladder at the location itself
        if (mode != 0) {
            return false;
        }
        final Material type2 = location.getBlock().getType();
        if (type2 == Material.VINE) {
            return true;
        }
        // Moves the given location one block down and checks the block there
        final Material type3 = location.subtract(0.0, 1.0, 0.0).getBlock().getType();
        if (type3 == Material.LADDER) {
            return true;
        }
        // Reads the lowered block, not the original one.
        final Material type4 = location.getBlock().getType();
        return type4 == Material.VINE;
    }
}
