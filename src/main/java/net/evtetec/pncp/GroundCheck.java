package net.evtetec.pncp;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class GroundCheck {

    /**
     * Returns true only when 0.02 below the feet is air, some sampled neighbour 0.2 below is solid
     * with air above, and 0.21 straight below is empty.
     */
    public static boolean isOnGround(Player p) {
        // Define our block.
        Block block = null;

        // Nothing directly under the feet (0.02 below), so look for a block around them.
        if (p.getLocation().subtract(0.0, 0.02, 0.0).getBlock().isEmpty()) {
            // Sample the positions around the feet, 0.2 below; the last solid, non-liquid one is kept.
            Block sample = p.getLocation().subtract(0.5, 0.2, 0.0).getBlock();
            if (!sample.isEmpty() && !sample.isLiquid()) {
                block = sample;
            }
            sample = p.getLocation().subtract(0.0, 0.2, 0.5).getBlock();
            if (!sample.isEmpty() && !sample.isLiquid()) {
                block = sample;
            }
            sample = p.getLocation().subtract(0.5, 0.2, 0.5).getBlock();
            if (!sample.isEmpty() && !sample.isLiquid()) {
                block = sample;
            }
            // A 0.5 offset reaches the next block only near an edge: x=10.6 plus 0.5 is 11.1,
            // block 11.
            sample = p.getLocation().add(0.5, -0.2, 0.0).getBlock();
            if (!sample.isEmpty() && !sample.isLiquid()) {
                block = sample;
            }
            sample = p.getLocation().add(0.0, -0.2, 0.5).getBlock();
            if (!sample.isEmpty() && !sample.isLiquid()) {
                block = sample;
            }
            // Checked last, so this diagonal wins; only the kept block gets the up-check.
            sample = p.getLocation().add(0.5, -0.2, 0.5).getBlock();
            if (!sample.isEmpty() && !sample.isLiquid()) {
                block = sample;
            }
        }

        // No supporting block found.
        if (block == null) {
            return false;
        }

        // The supporting block must have free space above it.
        if (!block.getRelative(BlockFace.UP).isEmpty()) {
            return false;
        }

        return p.getLocation().subtract(0.0, 0.21, 0.0).getBlock().isEmpty();
    }

}
