// Stand-in for Minecraft's PacketPlayOutEntityEquipment: entity id a, slot b, item c, filled by
// their names.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutEntityEquipment implements Packet {
    public int a;
    public int b;
    public ItemStack c;
}
