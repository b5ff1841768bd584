// Stand-in for Minecraft's PacketPlayOutNamedEntitySpawn: a player entity appears where it stands.
package net.minecraft.server.v1_9_R1;

import java.util.UUID;

public class PacketPlayOutNamedEntitySpawn implements Packet {
    public final int id;
    public final UUID uuid;
    public final double x, y, z;

    public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
        id = player.getId();
        uuid = player.profile.getId();
        x = player.locX;
        y = player.locY;
        z = player.locZ;
    }
}
