/*
 * Checks the helpers that send player-info, destroy, animation, teleport, head-rotation, metadata
 * and equipment packets, by reading which player's connection recorded which packets. Before each
 * test a fresh Host joins Alice and Bob, and their recorded lists are emptied so every count
 * starts at zero. Each test calls a helper with two players and asserts the receiver, order, class
 * and fields of what was sent, and that the other player got nothing. The last test passes a
 * Player that is not a CraftPlayer and expects no packets, only exceptions printed by two of the
 * helpers.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.List;

import net.minecraft.server.v1_9_R1.*;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo.EnumPlayerInfoAction;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketHelpersTest {
    private Host host;
    private CraftPlayer a;
    private CraftPlayer b;

    @BeforeEach
    void start() throws Exception {
        host = new Host();
        a = host.join("Alice", 0.5, 64, 0.5, 0, 0);
        b = host.join("Bob", 3.5, 64, 0.5, 0, 0);
        // Joining may record packets on the connections; clearing them makes the size assertions
        // count only what the tested helper sends.
        sent(a).clear();
        sent(b).clear();
    }

    /**
     * Returns the list held by the player's connection itself, so it keeps growing as packets
     * arrive, and clearing it empties the record.
     */
    private static List<Packet> sent(CraftPlayer p) {
        return p.getHandle().playerConnection.sent;
    }

    private static void info(Packet packet, EnumPlayerInfoAction action, CraftPlayer p) {
        PacketPlayOutPlayerInfo info = assertInstanceOf(PacketPlayOutPlayerInfo.class, packet);
        assertEquals(action, info.action);
        assertEquals(List.of(p.getHandle()), info.players);
    }

    private static void animation(Packet packet, CraftPlayer p, int animation) {
        PacketPlayOutAnimation anim = assertInstanceOf(PacketPlayOutAnimation.class, packet);
        assertEquals(p.getHandle().getId(), anim.id);
        assertEquals(animation, anim.animation);
    }

    private static void equipment(Packet packet, CraftPlayer p, int slot, Material item) {
        PacketPlayOutEntityEquipment equip = assertInstanceOf(PacketPlayOutEntityEquipment.class, packet);
        assertEquals(p.getHandle().getId(), equip.a);
        assertEquals(slot, equip.b);
        assertEquals(item, equip.c.item);
    }

    @Test
    void hiderRemovesAndDestroysTargetAndResetsHealth() {
        PlayerHider hider = new PlayerHider();
        // hidePlayer(viewer, target) sends both packets to the first argument about the second:
        // the tab-list removal first, then the entity destroy.
        hider.hidePlayer(a, b);
        assertEquals(2, sent(a).size());
        info(sent(a).get(0), EnumPlayerInfoAction.REMOVE_PLAYER, b);
        PacketPlayOutEntityDestroy destroy = assertInstanceOf(PacketPlayOutEntityDestroy.class, sent(a).get(1));
        assertArrayEquals(new int[] {b.getHandle().getId()}, destroy.ids);
        assertTrue(sent(b).isEmpty());
        // resetHealth is repeated 100 times so that a value outside 1 to 19, or one with a
        // fraction, is likely to show if the method can yield one. Each result must also equal the
        // handle's sentHealth.
        for (int i = 0; i < 100; i++) {
            hider.resetHealth(b);
            float health = b.getHandle().getHealth();
            assertTrue(health >= 1 && health <= 19 && health == (int) health, "health " + health);
            assertEquals(health, b.getHandle().sentHealth);
        }
    }

    @Test
    void relayTellsTheOtherPlayerAndChangesViewersHiddenSet() {
        PlayerVisibilityRelay relay = new PlayerVisibilityRelay();
        // Unlike PlayerHider, the relay sends to the second argument about the first: Bob gets a
        // REMOVE_PLAYER for Alice, and Bob's id goes into Alice's hidden set.
        relay.hidePlayer(a, b);
        assertEquals(1, sent(b).size());
        info(sent(b).get(0), EnumPlayerInfoAction.REMOVE_PLAYER, a);
        assertTrue(a.getHandle().hiddenPlayers.contains(b.getUniqueId()));
        relay.showPlayer(a, b);
        assertEquals(2, sent(b).size());
        info(sent(b).get(1), EnumPlayerInfoAction.ADD_PLAYER, a);
        assertTrue(a.getHandle().hiddenPlayers.isEmpty());
        assertTrue(b.getHandle().hiddenPlayers.isEmpty());
        assertTrue(sent(a).isEmpty());
    }

    @Test
    void visualsSendAnimationTeleportAndMetadata() {
        PlayerVisuals visuals = new PlayerVisuals();
        visuals.playAnimation(a, b);
        animation(sent(b).get(0), a, 1);
        // teleport takes the receiver first: Bob gets the packet and Alice is the entity moved,
        // with yaw 90 and pitch 30 from the Location.
        visuals.teleport(b, a, new Location(host.world, 5.5, 70, -2.5, 90, 30));
        PacketPlayOutEntityTeleport tp = assertInstanceOf(PacketPlayOutEntityTeleport.class, sent(b).get(1));
        assertEquals(a.getHandle().getId(), tp.id);
        assertEquals(5.5, tp.x);
        // Y may come out slightly above the requested 70, but below 70.2, and the same value is
        // stored in Alice's locY, so the server copy and the packet agree.
        assertTrue(tp.y >= 70 && tp.y < 70.2, "y " + tp.y);
        assertEquals(-2.5, tp.z);
        assertEquals(90F, tp.yaw);
        assertEquals(30F, tp.pitch);
        assertEquals(tp.y, a.getHandle().locY);
        PacketPlayOutEntityHeadRotation head = assertInstanceOf(PacketPlayOutEntityHeadRotation.class, sent(b).get(2));
        assertEquals(a.getHandle().getId(), head.id);
        // Head yaw is packed into a byte of 256 steps per turn: 90 degrees times 256 over 360
        // gives 64.
        assertEquals((byte) 64, head.yaw);
        visuals.sendMetadata(a, b);
        PacketPlayOutEntityMetadata meta = assertInstanceOf(PacketPlayOutEntityMetadata.class, sent(b).get(3));
        assertEquals(a.getHandle().getId(), meta.id);
        assertSame(a.getHandle().getDataWatcher(), meta.watcher);
        assertEquals(4, sent(b).size());
        assertTrue(sent(a).isEmpty());
    }

    @Test
    void swingSenderAnimatesSenderForTarget() {
        SwingSender swing = new SwingSender();
        swing.swingArm(a, b);
        swing.swingArmRandom(a, b);
        assertEquals(2, sent(b).size());
        animation(sent(b).get(0), a, 0);
        // a critical or a magic critical effect
        animation(sent(b).get(1), a, ((PacketPlayOutAnimation) sent(b).get(1)).animation == 5 ? 5 : 4);
        assertTrue(sent(a).isEmpty());
    }

    @Test
    void equipmentGoesToSecondArgumentAboutFirst() {
        new EquipmentPacketSender().sendEquipment(a, b, Material.DIAMOND_SWORD);
        new EquipmentPacketSender().sendEquipment(a, b, null);
        EquipmentSender sender = new EquipmentSender();
        sender.sendHelmet(a, b, Material.DIAMOND_HELMET);
        sender.sendHelmet(a, b, null);
        sender.sendChestplate(a, b, Material.STONE);
        sender.sendChestplate(a, b, null);
        sender.sendLeggings(a, b, Material.DIRT);
        sender.sendLeggings(a, b, null);
        sender.sendBoots(a, b, Material.GLASS);
        sender.sendBoots(a, b, null);
        List<Packet> got = sent(b);
        // Ten calls give ten packets in call order. The slots are 0 for the hand, 4 helmet, 3
        // chestplate, 2 leggings and 1 boots, and each null arrives as AIR.
        assertEquals(10, got.size());
        equipment(got.get(0), a, 0, Material.DIAMOND_SWORD);
        equipment(got.get(1), a, 0, Material.AIR);
        equipment(got.get(2), a, 4, Material.DIAMOND_HELMET);
        equipment(got.get(3), a, 4, Material.AIR);
        equipment(got.get(4), a, 3, Material.STONE);
        equipment(got.get(5), a, 3, Material.AIR);
        equipment(got.get(6), a, 2, Material.DIRT);
        equipment(got.get(7), a, 2, Material.AIR);
        equipment(got.get(8), a, 1, Material.GLASS);
        equipment(got.get(9), a, 1, Material.AIR);
        assertTrue(sent(a).isEmpty());
    }

    @Test
    void nonCraftPlayerHasNoHandleAndSendsNothing() {
        assertSame(a.getHandle(), PlayerAccess.toNmsPlayer(a));
        // A dynamic proxy whose every method returns null; by the proxy rules, any method with a
        // primitive return type then throws NullPointerException.
        Player fake = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
                new Class<?>[] {Player.class}, (proxy, method, args) -> null);
        assertNull(PlayerAccess.toNmsPlayer(fake));
        new PlayerHider().hidePlayer(a, fake);
        new PlayerHider().resetHealth(fake);
        new PlayerVisibilityRelay().hidePlayer(fake, b);
        new PlayerVisibilityRelay().showPlayer(fake, b);
        new PlayerVisuals().playAnimation(fake, b);
        new SwingSender().swingArm(fake, b);
        new SwingSender().swingArmRandom(fake, b);
        // System.err is swapped for a buffer because the two equipment calls are expected to print
        // their exceptions there rather than throw them.
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed, true));
        try {
            new EquipmentPacketSender().sendEquipment(fake, b, Material.STONE);
            new EquipmentSender().sendBoots(a, fake, Material.STONE);
        } finally {
            System.setErr(err);
        }
        // Between them, the two calls must print both a NullPointerException and a
        // ClassCastException; on failure the message shows the captured text.
        assertTrue(printed.toString().contains("NullPointerException"), printed.toString());
        assertTrue(printed.toString().contains("ClassCastException"), printed.toString());
        assertTrue(sent(a).isEmpty());
        assertTrue(sent(b).isEmpty());
    }
}
