// Stand-in for Minecraft's PacketPlayOutEntityDestroy: entities removed from the client.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutEntityDestroy implements Packet {
    public final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids;
    }
}
