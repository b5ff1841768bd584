// Stand-in for Minecraft's BlockPosition: block coordinates carried by a packet.
package net.minecraft.server.v1_9_R1;

public class BlockPosition {
    public final int x, y, z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
