/*
 * Declares one method taking a target player, a viewer and an item material.
 */
package net.evtetec.pncp;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public interface EquipmentListener {
    public void sendEquipment(Player target, Player viewer, Material item);
}
