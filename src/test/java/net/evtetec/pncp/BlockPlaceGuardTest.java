/*
 * Tests the block-place check through the test Host: a player who places blocks against a block
 * other than the one it is looking at is counted, and when the count trips the placement is
 * cancelled, flagged and reported on the console. Each placement's outcome comes back as a boolean
 * from the server's place call. Further cases cover a second reason when the player looks at the
 * block placed against, silent mode that flags but still places, and an operator or a disabled
 * check producing no flags. A placement another plug-in cancelled must stay cancelled.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.event.block.BlockPlaceEvent;
import org.junit.jupiter.api.Test;

class BlockPlaceGuardTest {
    /**
     * Places dirt at (x, y, z) against block (ax, ay, az); the result is whether the placement
     * went through.
     */
    static boolean place(Host host, CraftPlayer p, int x, int y, int z, int ax, int ay, int az) {
        return host.server.place(p, host.world.getBlockAt(x, y, z), host.world.getBlockAt(ax, ay, az), Material.DIRT);
    }

    /**
     * A player at (0.5, 64, 0.5) looking down at (0, 63, 0) places three blocks below its feet
     * against the tops of its neighbours; gives the console output.
     */
    static String wrongDirection(Host host, CraftPlayer p, List<Boolean> placed) {
        // Each step places at y 62 under a neighbouring column of (0, 63, 0), against that
        // column's block at y 63, while the player looks at (0, 63, 0) instead.
        return Host.console(() -> {
            for (int[] s : new int[][] {{1, 0}, {0, 1}, {-1, 0}}) {
                placed.add(place(host, p, s[0], 62, s[1], s[0], 63, s[1]));
            }
        });
    }

    @Test
    void wrongDirectionIsFlaggedOnTheThirdPlacement() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        // Both look straight down at pitch 90; Cheater stands over the origin column, Fair five
        // blocks east.
        CraftPlayer cheater = host.join("Cheater", 0.5, 64, 0.5, 0, 90);
        CraftPlayer fair = host.join("Fair", 5.5, 64, 0.5, 0, 90);
        // Clears (5, 63, 0) so Fair places into the very block it is looking at, against its east
        // neighbour.
        host.world.getBlockAt(5, 63, 0).setType(Material.AIR);
        List<Boolean> placed = new ArrayList<>();
        String out = wrongDirection(host, cheater, placed);
        out += Host.console(() -> {
            for (int i = 0; i < 4; i++) {
                // Four matching placements in a row; they all pass and add no flag, so matching
                // placements are not counted.
                placed.add(place(host, fair, 5, 63, 0, 6, 63, 0));
            }
        });

        // Cheater's first two placements pass and the third is cancelled; Fair's four all pass.
        assertEquals(List.of(true, true, false, true, true, true, true), placed);
        // The cancelled third placement at (-1, 62, 0) left air behind.
        assertEquals(Material.AIR, host.world.getBlockAt(-1, 62, 0).getType());
        assertEquals(1, flags.events.size());
        assertEquals("Cheater", flags.events.get(0).getPlayerName());
        // assertSame, not assertEquals: the reason must be the very object held in table entry 0.
        assertSame(StringTable.table[0], flags.events.get(0).getReason());
        // reportViolation printed a count of 1 for the single flag.
        assertTrue(out.contains("Cheater has 1 violations at"));

        // A placement another plug-in cancelled stays cancelled.
        BlockPlaceEvent cancelled = new BlockPlaceEvent(host.world.getBlockAt(5, 63, 0), host.world.getBlockAt(6, 63, 0), fair);
        // Cancelled before dispatch; the guard must not clear the cancellation, even for a
        // placement that would otherwise pass.
        cancelled.setCancelled(true);
        Bukkit.getPluginManager().callEvent(cancelled);
        assertTrue(cancelled.isCancelled());
    }

    @Test
    void lookingAtTheBlockPlacedAgainstGivesTheSecondReason() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        // Looking straight down at (0, 63, 0), the block every placement below is made against.
        CraftPlayer p = host.join("Cheater", 0.5, 64, 0.5, 0, 90);
        List<Boolean> placed = new ArrayList<>();
        Host.console(() -> {
            for (int[] s : new int[][] {{1, 0}, {0, 1}, {-1, 0}, {0, -1}}) {
                // Each neighbour at y 63 is cleared first, then dirt is placed there against (0,
                // 63, 0).
                host.world.getBlockAt(s[0], 63, s[1]).setType(Material.AIR);
                placed.add(place(host, p, s[0], 63, s[1], 0, 63, 0));
            }
        });

        // The third placement trips the mismatch count first; the fourth the self-face count.
        assertEquals(List.of(true, true, false, false), placed);
        // One flag per tripped counter, in the order they tripped.
        assertEquals(2, flags.events.size());
        assertSame(StringTable.table[0], flags.events.get(0).getReason());
        assertSame(StringTable.table[1], flags.events.get(1).getReason());
    }

    @Test
    void silentCheckFlagsWithoutCancelling() throws Exception {
        Host host = new Host();
        PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
        CraftPlayer p = host.join("Cheater", 0.5, 64, 0.5, 0, 90);
        // Set after joining but before placing; isSilent reads the config on each check, so the
        // change takes effect at once.
        host.plugin.getConfig().set("BlockPlace.silent", true);
        List<Boolean> placed = new ArrayList<>();
        wrongDirection(host, p, placed);

        // All three placements stand, including the third at (-1, 62, 0), while that third one is
        // still flagged once.
        assertEquals(List.of(true, true, true), placed);
        assertEquals(Material.DIRT, host.world.getBlockAt(-1, 62, 0).getType());
        assertEquals(1, flags.events.size());
    }

    @Test
    void disabledCheckAndOperatorAreNotChecked() throws Exception {
        // Runs the same scenario twice: once as operator with the check enabled, once as a plain
        // player with BlockPlace.enabled false.
        for (boolean operator : new boolean[] {false, true}) {
            Host host = new Host();
            PluginTest.FlagListener flags = new PluginTest.FlagListener(host);
            CraftPlayer p = host.join("Cheater", 0.5, 64, 0.5, 0, 90);
            if (operator) {
                // Operator status alone must keep the player from being checked.
                p.setOp(true);
            } else {
                // isBypassed negates the check's enabled key, so false here switches the check
                // off.
                host.plugin.getConfig().set("BlockPlace.enabled", false);
            }
            List<Boolean> placed = new ArrayList<>();
            wrongDirection(host, p, placed);

            // Labels each failure with the variant that produced it.
            String which = operator ? "operator" : "disabled";
            assertEquals(List.of(true, true, true), placed, which);
            assertEquals(0, flags.events.size(), which);
        }
    }
}
