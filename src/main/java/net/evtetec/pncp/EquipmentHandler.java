/*
 * Declares four methods, one per armour slot by name, each taking a target player, a viewing
 * player and a material.
 */
package net.evtetec.pncp;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public interface EquipmentHandler {
    public void sendHelmet(Player target, Player viewer, Material material);

    public void sendChestplate(Player target, Player viewer, Material material);

    public void sendLeggings(Player target, Player viewer, Material material);

    public void sendBoots(Player target, Player viewer, Material material);
}
