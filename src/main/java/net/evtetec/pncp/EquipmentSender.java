/*
 * Sends one viewer a fake armour piece on another player. Each of the four methods builds a
 * PacketPlayOutEntityEquipment and fills three fields by name through setField: the target's
 * entity id, a slot value and an item stack. The field names come from decodeString. The packet
 * goes out on the viewer's connection alone. The methods differ only in slot value and in the
 * indexes passed to decodeString, and each turns a null material into an air stack.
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

public class EquipmentSender implements EquipmentHandler {

    public static int sendFlag;

    // Builds an equipment packet for the target showing the given material and sends it to the viewer.
    @Override
    public void sendHelmet(Player target, Player viewer, Material material) {
        // toNmsPlayer runs before the try, so anything it throws reaches the caller, while every
        // later step is caught below.
        EntityPlayer targetPlayer = toNmsPlayer(target);
        try {
            PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment();
            // Each decodeString call pairs one of three encoded strings with a distinct index, 3,
            // 4 and 5 here; later methods reuse the same strings with higher indexes.
            setField(packet, decodeString("\u2038", 3), Integer.valueOf(targetPlayer.getId()));
            setField(packet, decodeString("\u203b", 4), Integer.valueOf(4));
            String field = decodeString("\u203a", 5);
            ItemStack nmsItemStack;
            // A null material skips the first branch, so the packet carries an air stack instead.
            if (material != null && (sendFlag != 0 || material != Material.AIR)) {
                nmsItemStack = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(material));
            } else {
                nmsItemStack = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(Material.AIR));
            }
            // The packet gets the server-side stack from asNMSCopy of a fresh one-item Bukkit
            // stack, not any item the target really wears.
            setField(packet, field, nmsItemStack);
            ((CraftPlayer) viewer).getHandle().playerConnection.sendPacket(packet);
        } catch (Exception e) {
            // Failures from reflection, sending, or casting a viewer that is not a CraftPlayer are
            // printed and swallowed, so the viewer just gets no packet.
            e.printStackTrace();
        }
    }

	public static int counter;
	
	// Sends viewer an equipment packet that puts the material in slot 3 of target;
	// a null material clears the slot with air.
	@Override
	public void sendChestplate( Player target, Player viewer, Material material )
	{
		EntityPlayer player = toNmsPlayer( target );
		
		try {
			PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment();
			// The entity id comes from target, but the packet goes only to viewer, so only that
			// viewer sees the change.
			setField( packet, decodeString( "\u2038", 6 ), player.getId() );
			// Slot value 3 here, against 4 for the helmet, 2 for leggings and 1 for boots.
			setField( packet, decodeString( "\u203b", 7 ), 3 );
			ItemStack stack;
			String field = decodeString( "\u203a", 8 );
			if ( material != null ) {
				stack = CraftItemStack.asNMSCopy( new org.bukkit.inventory.ItemStack( material ) );
			} else {
				stack = CraftItemStack.asNMSCopy( new org.bukkit.inventory.ItemStack( Material.AIR ) );
			}
			setField( packet, field, stack );
			((CraftPlayer) viewer).getHandle().playerConnection.sendPacket( packet );
		} catch ( Exception caught ) {
			// As in sendHelmet, a failure prints a stack trace and the viewer gets nothing.
			caught.printStackTrace();
		}
	}

    public static int flowState;

    @Override
    public void sendLeggings(Player target, Player viewer, Material material) {
        EntityPlayer player = toNmsPlayer(target);
        try {
            PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment();

            setField(
                    packet,
                    decodeString(
                            "\u2038",
                            9),
                    Integer.valueOf(player.getId()));
            // equipment slot
            setField(
                    packet,
                    decodeString(
                            "\u203b",
                            10),
                    Integer.valueOf(2));
            String field = decodeString(
                    "\u203a",
                    11);
            // Reassigning the parameter affects only this call, and it gives the constructor below
            // a material in every case.
            if (material == null || material == Material.AIR) {
                material = Material.AIR;
            }
            // For example, a null material yields a one-item air stack, the same packet content as
            // passing AIR directly.
            ItemStack item = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(material));
            setField(packet, field, item);
            ((CraftPlayer) viewer).getHandle().playerConnection.sendPacket(packet);
        } catch (Exception e) {
            // The error is printed and not rethrown, so the caller cannot tell that sending
            // failed.
            e.printStackTrace();
        }
    }


    public static int state;


    @Override
    public void sendBoots(final Player target, final Player viewer, Material material) {
        final EntityPlayer entityPlayer = toNmsPlayer(target);
        try {
            PacketPlayOutEntityEquipment equipmentPacket = new PacketPlayOutEntityEquipment();
            // The id comes from target, but the packet goes to viewer's connection, so only
            // viewer sees the item on target.
            setField(equipmentPacket, decodeString("\u2038", 12), Integer.valueOf(entityPlayer.getId()));
            // Boots use slot value 1, the lowest of the four methods.
            setField(equipmentPacket, decodeString("\u203b", 13), Integer.valueOf(1));
            String field = decodeString("\u203a", 14);

            // A missing material is sent as an empty slot.
            ItemStack stack = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack((material != null) ? material : Material.AIR));
            setField(equipmentPacket, field, stack);

            ((CraftPlayer) viewer).getHandle().playerConnection.sendPacket(equipmentPacket);
        } catch (Exception ex) {
            // The error is printed and dropped, so the viewer sees no change.
            ex.printStackTrace();
        }
    }
}
