// Stand-in for Minecraft's PacketPlayOutPosition: moves the client's player; each flag makes
// its coordinate or angle relative.
package net.minecraft.server.v1_9_R1;

import java.util.Set;

public class PacketPlayOutPosition implements Packet {
    private double a, b, c;
    private float d, e;
    private Set<EnumPlayerTeleportFlags> f;

    public enum EnumPlayerTeleportFlags {
        X, Y, Z, Y_ROT, X_ROT
    }
}
