// Stand-in for Minecraft's PacketPlayOutEntityTeleport: an entity's position, angles and ground
// flag as they are when the packet is built.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutEntityTeleport implements Packet {
    public final int id;
    public final double x, y, z;
    public final float yaw, pitch;
    public final boolean onGround;

    public PacketPlayOutEntityTeleport(EntityPlayer entity) {
        id = entity.getId();
        x = entity.locX;
        y = entity.locY;
        z = entity.locZ;
        yaw = entity.yaw;
        pitch = entity.pitch;
        onGround = entity.onGround;
    }
}
