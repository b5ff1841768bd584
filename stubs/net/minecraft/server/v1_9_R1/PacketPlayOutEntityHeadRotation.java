// Stand-in for Minecraft's PacketPlayOutEntityHeadRotation: an entity turns its head.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutEntityHeadRotation implements Packet {
    public final int id;
    public final byte yaw;

    public PacketPlayOutEntityHeadRotation(EntityPlayer entity, byte yaw) {
        id = entity.getId();
        this.yaw = yaw;
    }
}
