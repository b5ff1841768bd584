/*
 * Builds a server-side fake player at a given location and announces it only to one viewer through
 * packets on that viewer's connection, then passes it to the inherited show or hide step and a
 * refresh. A static counter, read at the start and raised at the end only while
 * PNCP.SpawnState.countSpawns is set, picks which setup later calls get.
 */
package net.evtetec.pncp;

import com.mojang.authlib.GameProfile;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.MinecraftServer;
import net.minecraft.server.v1_9_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R1.PlayerConnection;
import net.minecraft.server.v1_9_R1.PlayerInteractManager;
import net.minecraft.server.v1_9_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NpcSpawnerImpl
    extends NpcSpawner
{
    /**
     * Shared by all instances without synchronization; it only ever grows here, and only while
     * counting is on.
     */
    public static int spawnCount;

    @Override
    public Player spawnNpc(Location location,
        Player viewer, boolean visible)
    {
        // Read once so the branch and the increment use the same value, e.g. 0 selects the visible
        // path and stores 1.
        int count = spawnCount;
        MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
        WorldServer world = ((CraftWorld) viewer.getWorld()).getHandle();
        GameProfile profile = new GameProfile(UUID.randomUUID(), NameGenerator
            .generateName(false));
        NcpPlayerV1_9 npc = new NcpPlayerV1_9(server,
            world, profile, new PlayerInteractManager(world));

        npc.setLocation(location.getX(), location.getY(), location.getZ(), 0,
            0);
        npc.setCustomNameVisible(visible);
        npc.setInvisible(!visible);
        // Shrinks the hitbox to a hundredth of a block on each axis.
        npc.setSize(0.01F, 0.01F);
        // Gives an age of 50 to 1049 ticks and a ping of 10 to 129 ms.
        npc.ticksLived = 50
            + new Random().nextInt(1000);
        npc.ping = 10
            + new Random().nextInt(120);

        // Packets go only to the viewer's connection, so only the viewer's client gets the NPC.
        PlayerConnection connection = ((CraftPlayer) viewer).getHandle().playerConnection;

        // ADD_PLAYER goes before the spawn packet so the client already knows the profile, and
        // UPDATE_LATENCY then sends the ping set above.
        connection.sendPacket(new PacketPlayOutPlayerInfo(
            PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(
            PacketPlayOutPlayerInfo.EnumPlayerInfoAction.UPDATE_LATENCY, npc));

        // Only a visible NPC spawned while no spawns are counted takes the visible setup
        if (count == 0 && visible)
            showNpc(npc.getBukkitEntity(), viewer);
        else
            hideNpc(npc.getBukkitEntity(), viewer);

        // Runs after either branch.
        refreshNpc(npc.getBukkitEntity(), viewer);

        if (PNCP.SpawnState.countSpawns) spawnCount = count + 1;

        // This method never adds the NPC to the world; it only announces it by packets.
        return npc.getBukkitEntity();
    }
}
