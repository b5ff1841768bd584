/*
 * Tests NPC spawning for a viewer: each spawned player must be a server NcpPlayerV1_9 that is also
 * an NpcMarker, with a random name of 3 to 16 letters, and the viewer must receive exactly five
 * packets in a fixed order. They are a tab-list add, the named spawn at the requested spot, a
 * latency update, a second tab-list add or a remove depending on hiding, and the entity metadata.
 * Both spawnNpc overloads are driven, and hiding also records the viewer in the NPC's hidden set.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.Packet;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_9_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo.EnumPlayerInfoAction;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class NpcSpawnerTest {

    private static void info(Packet packet, EnumPlayerInfoAction action, EntityPlayer npc) {
        // assertInstanceOf both checks the type and returns the cast packet.
        PacketPlayOutPlayerInfo info = assertInstanceOf(PacketPlayOutPlayerInfo.class, packet);
        assertEquals(action, info.action);
        // Exactly one entry, the NPC itself.
        assertEquals(List.of(npc), info.players);
    }

    /** Checks the viewer's five packets, the NPC's type and name, and whether it hides the viewer. */
    private static void check(Player spawned, CraftPlayer viewer, Location at, boolean hidden) {
        EntityPlayer npc = assertInstanceOf(CraftPlayer.class, spawned).getHandle();
        assertInstanceOf(NcpPlayerV1_9.class, npc);
        assertInstanceOf(NpcMarker.class, npc);
        // Letters only, 3 to 16 long: NameGenerator without digits yields 3 + nextInt(14), that is
        // 3 to 16 letters.
        assertTrue(npc.profile.getName().matches("[A-Za-z]{3,16}"), npc.profile.getName());
        // Packets are recorded on the viewer's connection in send order.
        List<Packet> sent = viewer.getHandle().playerConnection.sent;
        assertEquals(5, sent.size());
        info(sent.get(0), EnumPlayerInfoAction.ADD_PLAYER, npc);
        PacketPlayOutNamedEntitySpawn spawn = assertInstanceOf(PacketPlayOutNamedEntitySpawn.class, sent.get(1));
        assertEquals(npc.getId(), spawn.id);
        assertEquals(npc.profile.getId(), spawn.uuid);
        // Spawn coordinates must equal the requested location exactly.
        assertArrayEquals(new double[] {at.getX(), at.getY(), at.getZ()}, new double[] {spawn.x, spawn.y, spawn.z});
        info(sent.get(2), EnumPlayerInfoAction.UPDATE_LATENCY, npc);
        // The fourth packet removes the NPC from the tab list when hidden, or adds it again when
        // not.
        info(sent.get(3), hidden ? EnumPlayerInfoAction.REMOVE_PLAYER : EnumPlayerInfoAction.ADD_PLAYER, npc);
        PacketPlayOutEntityMetadata meta = assertInstanceOf(PacketPlayOutEntityMetadata.class, sent.get(4));
        assertEquals(npc.getId(), meta.id);
        // assertSame: the packet must carry the NPC's own data watcher, not a copy.
        assertSame(npc.getDataWatcher(), meta.watcher);
        assertEquals(hidden, npc.hiddenPlayers.contains(viewer.getUniqueId()));
        // The NPC's own connection receives nothing.
        assertTrue(npc.playerConnection.sent.isEmpty());
        // Cleared so the next check in the same test sees only its own five packets.
        sent.clear();
    }

    @Test
    void sevenArgumentSpawnHidesOrShowsByHidden() throws Exception {
        Host host = new Host();
        CraftPlayer viewer = host.join("Viewer", 0.5, 64, 0.5, 0, 0);
        // Cleared so the packets sent while joining do not count toward the five.
        viewer.getHandle().playerConnection.sent.clear();
        Location at = new Location(host.world, 2.5, 64, -3.5);
        NpcSpawner spawner = new NpcSpawnerImpl();
        // hidden true, then false, with tabList true both times.
        check(spawner.spawnNpc(at, viewer, true, true, 0.6F, 1.8F, false), viewer, at, true);
        check(spawner.spawnNpc(at, viewer, true, false, 0.6F, 1.8F, false), viewer, at, false);
    }

    @Test
    void threeArgumentSpawnShowsWhenVisible() throws Exception {
        Host host = new Host();
        CraftPlayer viewer = host.join("Viewer", 0.5, 64, 0.5, 0, 0);
        viewer.getHandle().playerConnection.sent.clear();
        Location at = new Location(host.world, -1.5, 65, 4.5);
        NpcSpawnerImpl spawner = new NpcSpawnerImpl();
        Player shown = spawner.spawnNpc(at, viewer, true);
        check(shown, viewer, at, false);
        // visible false gives the hidden packet order and puts the viewer in the hidden set.
        Player hidden = spawner.spawnNpc(at, viewer, false);
        check(hidden, viewer, at, true);
        // The data watcher's invisible entry is the opposite of the visible argument.
        assertEquals(false, ((CraftPlayer) shown).getHandle().getDataWatcher().values.get("invisible"));
        assertEquals(true, ((CraftPlayer) hidden).getHandle().getDataWatcher().values.get("invisible"));
        // Each spawn gets its own unique id.
        assertNotEquals(shown.getUniqueId(), hidden.getUniqueId());
    }
}
