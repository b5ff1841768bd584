package net.evtetec.pncp;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.ItemStack;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityEquipment;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;

/**
 * Shows one item on target's equipment to a single receiver by sending a packet over only the
 * receiver's connection.
 */
public class EquipmentSender implements NmsHandler {
    public static int flowState;

    @Override
    public void sendEquipment(Player target, Player receiver, Material material) {
        EntityPlayer player = toEntityPlayer(target);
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
            String s1 = decodeString(
                    "\u203a",
                    11);
            Material group = material;
            // Null and AIR both end up as AIR, so a missing material sends an empty slot instead
            // of failing.
            if (group == null || group == Material.AIR) {
                group = Material.AIR;
            }
            ItemStack item = CraftItemStack.asNMSCopy(new org.bukkit.inventory.ItemStack(group));
            setField(packet, s1, item);
            ((CraftPlayer) receiver).getHandle().playerConnection.sendPacket(packet);
        } catch (Exception e) {
            // Reflection or cast failures are printed and no packet is sent; the method itself
            // does not throw.
            e.printStackTrace();
        }
    }

}
