/*
 * Reports whether the block directly under a player's position is one of a fixed set of stair
 * materials. The set is narrowed by the shared RuntimeFlags.mode value.
 */
package net.evtetec.pncp;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class StairBlockCheck {

    public static boolean isOnStairs(Player player) {
        int mode = RuntimeFlags.mode;
        // This is the block one below the block that contains the player's location.
        Block below = player.getLocation().getBlock().getRelative(BlockFace.DOWN);

        Material type = below.getType();
        Material material = Material.QUARTZ_STAIRS;
        // A non-zero mode only checks quartz and smooth stairs
        if (mode == 0) {
            if (type == material) {
                return true;
            }
            type = below.getType();
            material = Material.WOOD_STAIRS;
            if (type == material) {
                return true;
            }
            type = below.getType();
            material = Material.BRICK_STAIRS;
            if (type == material) {
                return true;
            }
            type = below.getType();
            material = Material.COBBLESTONE_STAIRS;
        }

        // When mode is non-zero, material is still quartz. After the mode 0 chain it is
        // cobblestone. For example, mode 1 over wood stairs gives 0 here.
        int matched = type == material ? 1 : 0;
        int smooth = below.getType() == Material.SMOOTH_STAIRS ? 1 : 0;
        // Bitwise OR of two 0/1 flags, so either match yields 1.
        int either = matched | smooth;

        return either != 0;

    }
}
