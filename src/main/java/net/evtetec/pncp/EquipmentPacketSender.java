/*
 * Shows a chosen player holding a given material, but only to one viewer, by building an
 * entity-equipment packet and sending it over that viewer's connection, so the target's real
 * inventory is left unchanged. The packet's fields are filled by reflection, using field names
 * returned by decodeString, before the packet is sent.
 */
package net.evtetec.pncp;

import static net.evtetec.pncp.PlayerAccess.setField;
import static net.evtetec.pncp.PlayerAccess.toNmsPlayer;
import static net.evtetec.pncp.StringDecoder.decodeString;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.ItemStack;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityEquipment;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;

public class EquipmentPacketSender implements EquipmentListener {
	public static int flag;

	@Override
	public void sendEquipment(Player target, Player viewer, Material item) {
		EntityPlayer targetPlayer = toNmsPlayer(target);

		try {
            PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment();
            // The target's entity id ties the packet to that player, so the viewer's client draws
            // the item on them.
            setField(packet, decodeString("\u2038", 0), targetPlayer.getId());
            setField(packet, decodeString("\u203b", 1), 0);
            String slot = decodeString("\u203a", 2);
            ItemStack nmsItem;
            // A missing item is sent as air
            if (item == Material.AIR) {
                nmsItem = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(Material.AIR));
            } else if (item != null) {
                nmsItem = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(item));
            } else {
                nmsItem = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(Material.AIR));
            }
            setField(packet, slot, nmsItem);
            // The viewer is cast straight to CraftPlayer, while the target goes through
            // toNmsPlayer.
            EntityPlayer viewerPlayer = ((CraftPlayer) viewer).getHandle();
            viewerPlayer.playerConnection.sendPacket(packet);
        } catch (Exception e) {
            // Any reflection or send failure is only printed, so the viewer gets no packet and the
            // caller is not told.
            e.printStackTrace();
        }
	}
}
