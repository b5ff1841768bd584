/*
 * Checks PlayerCounts, a per-player counter that stops at zero, tells whether a threshold is
 * reached, and reads differently while its static flag is set. Each test joins two players on a
 * new Host and uses its own counter.
 */
package net.evtetec.strings;

import static org.junit.jupiter.api.Assertions.*;

import net.evtetec.pncp.Host;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerCountsTest {
    private CraftPlayer p, q;
    /**
     * By default JUnit makes a new test instance for each method, so every test starts with an
     * empty counter.
     */
    private final PlayerCounts counts = new PlayerCounts();

    @BeforeEach
    void join() throws Exception {
        Host host = new Host();
        p = host.join("p", 0.5, 64, 0.5, 0, 0);
        q = host.join("q", 1.5, 64, 0.5, 0, 0);
    }

    @Test
    void countsGoUpAndDownButNeverBelowZero() {
        assertEquals(0, counts.getCount(p));
        counts.increment(p, 3);
        counts.increment(p, 2);
        counts.decrement(p, 1);
        assertEquals(4, counts.getCount(p));
        assertEquals(0, counts.getCount(q));
        // Taking 10 from 4 leaves 0, not -6.
        counts.decrement(p, 10);
        assertEquals(0, counts.getCount(p));
        counts.increment(p, 1);
        assertEquals(1, counts.getCount(p));
    }

    @Test
    void checkCountIsReachedAtTheThreshold() {
        counts.increment(p, 3);
        assertTrue(counts.checkCount(p, 2));
        assertTrue(counts.checkCount(p, 3));
        assertFalse(counts.checkCount(p, 4));
        assertFalse(counts.checkCount(q, 1));
    }

    @Test
    void presenceMarkersAreSetAndCleared() {
        counts.increment(p, 2);
        // The flag is static, so it is cleared in finally. While it is set, p's count of 2 reads
        // as 1, and one decrement leaves it below 1.
        PlayerCounts.flag = true;
        try {
            assertEquals(1, counts.getCount(p));
            counts.decrement(p, 1);
            assertFalse(counts.checkCount(p, 1));
            counts.increment(q, 1);
            assertTrue(counts.checkCount(q, 1));
        } finally {
            PlayerCounts.flag = false;
        }
    }
}
