package net.evtetec.pncp;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.ItemStack;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityEquipment;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;

public class EquipmentSender implements EquipmentTask {

    public static int state;


    /**
     * Only a packet is built and sent; no inventory on the server is changed.
     */
    @Override
    public void sendEquipment(final Player receiver, final Player target, Material tool) {
        final EntityPlayer entityPlayer = getEntityPlayer(receiver);
        try {
            PacketPlayOutEntityEquipment equipmentPacket = new PacketPlayOutEntityEquipment();
            // The id comes from receiver, but the packet goes to target's connection, so only
            // target sees the item on receiver.
            setField(equipmentPacket, lookup("\u2038", 12), Integer.valueOf(entityPlayer.getId()));
            setField(equipmentPacket, lookup("\u203b", 13), Integer.valueOf(1));
            String field = lookup("\u203a", 14);

            // A missing material is sent as an empty slot.
            ItemStack stack = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(((tool != null) ? tool : Material.AIR)));
            setField(equipmentPacket, field, stack);

            ((CraftPlayer) target).getHandle().playerConnection.sendPacket(equipmentPacket);
        } catch (Exception ex) {
            // Any failure is printed and swallowed, so nothing is sent and the caller is not told.
            ex.printStackTrace();
            return;
        }
    }
}
