/*
 * Tests the glide movement check: a gliding player moves one block along +z per step with a given
 * rise, every steep rise is flagged, the fourth steep rise in a row is cancelled, and a smaller
 * rise resets the count. Silent mode flags without cancelling, a flying player is not flagged at
 * all, and a move another plug-in cancelled must stay cancelled. Each move's outcome comes back
 * from the server as a boolean.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.jupiter.api.Test;

class MovementListenerTest {
    /** Moves the player one block on and the given height up per rise; gives the console output. */
    static String climb(Host host, CraftPlayer p, List<Boolean> moved, double... rises) {
        return Host.console(() -> {
            for (double rise : rises) {
                // Each step is relative to the current location, so rises add up and z advances by
                // 1 per step.
                moved.add(host.server.move(p, p.getLocation().add(0, rise, 1)));
            }
        });
    }

    @Test
    void steepGlidingClimbsAreFlaggedAndTheFourthInARowCancelled() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        CraftPlayer p = host.join("Glider", 0.5, 64, 0.5, 0, 0);
        // Sets the gliding field on the server-side handle directly.
        p.getHandle().gliding = true;
        List<Boolean> moved = new ArrayList<>();
        // Four rises of 0.7 in a row.
        climb(host, p, moved, 0.7, 0.7, 0.7, 0.7);

        // The fourth move is refused, yet all four moves, the first three included, raise a flag.
        assertEquals(List.of(true, true, true, false), moved);
        assertEquals(4, flags.events.size());
    }

    @Test
    void smallerClimbResetsTheCount() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        CraftPlayer p = host.join("Glider", 0.5, 64, 0.5, 0, 0);
        p.getHandle().gliding = true;
        List<Boolean> moved = new ArrayList<>();
        // Two runs of three 0.7 rises, each followed by a 0.3 rise that resets the count before it
        // can reach four.
        climb(host, p, moved, 0.7, 0.7, 0.7, 0.3, 0.7, 0.7, 0.7, 0.3);

        assertEquals(List.of(true, true, true, true, true, true, true, true), moved);
        // Each of the six 0.7 rises flags; the 0.3 rises do not.
        assertEquals(6, flags.events.size());

        // A steep climb under the limit that another plug-in cancelled stays cancelled.
        PlayerMoveEvent cancelled = new PlayerMoveEvent(p, p.getLocation(), p.getLocation().add(0, 0.7, 1));
        // Cancelled before dispatch; the listener must leave the cancellation in place.
        cancelled.setCancelled(true);
        // Run inside console so anything the listener prints is captured rather than shown.
        Host.console(() -> Bukkit.getPluginManager().callEvent(cancelled));
        assertTrue(cancelled.isCancelled());
    }

    @Test
    void silentGlideIsFlaggedButNeverCancelled() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        // Set before joining; isSilent reads it on each move.
        host.plugin.getConfig().set("Glide.silent", true);
        CraftPlayer p = host.join("Glider", 0.5, 64, 0.5, 0, 0);
        p.getHandle().gliding = true;
        List<Boolean> moved = new ArrayList<>();
        climb(host, p, moved, 0.7, 0.7, 0.7, 0.7);

        // No move is refused, yet all four flags still fire.
        assertEquals(List.of(true, true, true, true), moved);
        assertEquals(4, flags.events.size());
    }

    @Test
    void flyingPlayerIsNotChecked() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        CraftPlayer p = host.join("Glider", 0.5, 64, 0.5, 0, 0);
        p.getHandle().gliding = true;
        // Flying on top of gliding.
        p.getHandle().flying = true;
        List<Boolean> moved = new ArrayList<>();
        climb(host, p, moved, 0.7, 0.7, 0.7, 0.7);

        assertEquals(List.of(true, true, true, true), moved);
        // No flags at all, so flying skips the check entirely, not just the cancel.
        assertEquals(0, flags.events.size());
    }
}
