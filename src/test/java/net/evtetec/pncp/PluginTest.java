/*
 * Checks that the plugin is enabled, how its per-player data map changes on join and quit, and the
 * PNCPFlagEvent fired when a check flags a player. Each test runs on its own Host. FlagListener is
 * registered with that Host's plugin manager, records every flag event and, if asked, cancels it.
 * Flags are provoked through helpers of other test classes, and the tests search the console text
 * those helpers return.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.evtetec.pncp.api.PNCPFlagEvent;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.Test;

class PluginTest {
    /** Registered through the plugin manager; records each flag event and cancels it if asked. */
    public static class FlagListener implements Listener {
        final List<PNCPFlagEvent> events = new ArrayList<>();
        boolean cancel;

        FlagListener(Host host) {
            host.server.getPluginManager().registerEvents(this, host.plugin);
        }

        @EventHandler
        public void onFlag(PNCPFlagEvent event) {
            events.add(event);
            // With cancel false, this sets the event back to not cancelled.
            event.setCancelled(cancel);
        }
    }

    @Test
    void enablesAndRegistersItsListeners() throws Exception {
        Host host = new Host();
        // Constructing the Host is enough for the plugin to be enabled and to become the static
        // instance.
        assertSame(host.plugin, PNCPPlugin.getInstance());
        CraftPlayer p = host.join("Alex", 0.5, 64, 0.5, 0, 0);
        assertNotNull(host.plugin.getData(p));
    }

    @Test
    void joinKeepsOneEntryAndQuitRemovesIt() throws Exception {
        Host host = new Host();
        CraftPlayer alex = host.join("Alex", 0.5, 64, 0.5, 0, 0);
        CraftPlayer bea = host.join("Bea", 2.5, 64, 0.5, 0, 0);
        // A second join event for Alex must not add another entry: two players, two entries.
        host.server.getPluginManager().callEvent(new PlayerJoinEvent(alex));
        assertEquals(2, host.plugin.players.size());

        // Quitting removes only Alex's entry; Bea's entry still points at her player.
        host.server.quit(alex);
        assertNull(host.plugin.getData(alex));
        assertEquals(1, host.plugin.players.size());
        assertSame(bea, host.plugin.getData(bea).player);
    }

    @Test
    void flagEventCarriesPlayerCheckAndReason() throws Exception {
        Host host = new Host();
        FlagListener flags = new FlagListener(host);
        CraftPlayer p = host.join("Alex", 0.5, 64, 0.5, 0, 90);
        String out = BlockPlaceGuardTest.wrongDirection(host, p, new ArrayList<>());
        // With gliding set, the climb of 0.7 is expected to raise the Glide flag checked below.
        p.getHandle().gliding = true;
        out += MovementListenerTest.climb(host, p, new ArrayList<>(), 0.7);

        assertEquals(2, flags.events.size());
        for (PNCPFlagEvent event : flags.events) {
            assertEquals("Alex", event.getPlayerName());
            assertEquals(p.getUniqueId(), event.getUUID());
        }
        PNCPFlagEvent place = flags.events.get(0);
        assertInstanceOf(BlockPlaceGuard.class, place.getCheck());
        assertEquals("BlockPlace", place.getCheck().getName());
        // assertSame: the reason is the very string from the table, not an equal copy.
        assertSame(StringTable.table[0], place.getReason());
        assertTrue(out.contains("[PNCP] Alex failed BlockPlace: " + StringTable.table[0]));
        PNCPFlagEvent glide = flags.events.get(1);
        assertInstanceOf(MovementListener.class, glide.getCheck());
        assertEquals("Glide", glide.getCheck().getName());
        assertEquals("", glide.getReason());
        assertTrue(out.contains("[PNCP] Alex failed Glide: "));
    }

    @Test
    void cancelledFlagEventStaysOffTheConsole() throws Exception {
        Host host = new Host();
        FlagListener flags = new FlagListener(host);
        // Set before the flag is raised, so the single Glide event is cancelled; the output then
        // shows 0 violations and no failed line.
        flags.cancel = true;
        CraftPlayer p = host.join("Alex", 0.5, 64, 0.5, 0, 0);
        p.getHandle().gliding = true;
        String out = MovementListenerTest.climb(host, p, new ArrayList<>(), 0.7);
        assertEquals(1, flags.events.size());
        assertTrue(out.contains("Alex has 0 violations"));
        assertFalse(out.contains(" failed "));
    }
}
