// Stand-in for Minecraft's PacketPlayOutUpdateSign: a sign's position and its lines as chat JSON.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutUpdateSign implements Packet {
    private BlockPosition a;
    private String[] b;
}
