package net.evtetec.pncp;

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
    public void sendEquipment(Player target, Player viewer, Material material) {
        // This runs outside the try, so a failure here reaches the caller instead of being
        // printed.
        EntityPlayer craftTarget = toHandle(target);
        try {
            PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment();
            reflectCall(packet, lookupText("\u2038", 3), Integer.valueOf(craftTarget.getId()));
            reflectCall(packet, lookupText("\u203b", 4), Integer.valueOf(4));
            String field = lookupText("\u203a", 5);
            ItemStack nmsItemStack;
            // A null material is sent as AIR rather than failing; AIR itself comes out as AIR on
            // either branch, whatever sendFlag holds.
            if (material != null && (sendFlag != 0 || material != Material.AIR)) {
                nmsItemStack = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(material));
            } else {
                nmsItemStack = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(Material.AIR));
            }
            reflectCall(packet, field, nmsItemStack);
            ((CraftPlayer) viewer).getHandle().playerConnection.sendPacket(packet);
        } catch (Exception e) {
            // Any reflection or send failure is only printed, and the viewer gets no packet.
            e.printStackTrace();
        }
    }

}
