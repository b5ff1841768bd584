// Stand-in for Minecraft's PacketPlayOutAnimation: an entity plays an animation.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutAnimation implements Packet {
    public final int id;
    public final int animation;

    public PacketPlayOutAnimation(EntityPlayer entity, int animation) {
        id = entity.getId();
        this.animation = animation;
    }
}
