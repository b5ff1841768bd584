/*
 * Classifies materials and a player's footing by ice, where ice and packed ice are the only types
 * either method counts as ice.
 */
package net.evtetec.pncp;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class IceUtil {
    // Only ice and packed ice yield false; every other material yields true
    public static boolean isNotIce(Material material) {
       if (material == Material.ICE || material == Material.PACKED_ICE) {
          return false;
       }
       if (material.isOccluding()) {
          return true;
       }
       if (material == Material.GLASS) {
          return true;
       }
       if (material == Material.BARRIER) {
          return true;
       }
       return true;
    }

    public static boolean isOnIce(Player player) {
       // Sampling 0.02 below the feet reads the supporting block: a player at y 64.0 checks 63.98,
       // inside block 63, not the air block at 64.
       Material type = player.getLocation().subtract(0.0D, 0.02D, 0.0D).getBlock().getType();
       return type == Material.ICE || type == Material.PACKED_ICE;
    }
}
