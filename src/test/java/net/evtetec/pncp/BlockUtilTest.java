/*
 * Tests the geometry helpers of BlockUtil on a fresh Host per test: horizontal squared distance,
 * points between or around two players, an eye-level target point, a free spot near a location and
 * the block beneath a player. Players are joined at chosen coordinates and angles so expected
 * values follow by hand from those positions, and repeated random calls check that results stay
 * inside the stated bounds.
 */
package net.evtetec.pncp;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockUtilTest {
    private Host host;

    @BeforeEach
    void startServer() throws Exception {
        // Each test gets its own world, so blocks set in one test do not carry into the next.
        host = new Host();
    }

    private CraftPlayer at(double x, double y, double z, float yaw, float pitch) {
        // Every player joins under the name p; only position and facing vary.
        return host.join("p", x, y, z, yaw, pitch);
    }

    private static void assertAt(double x, double y, double z, Location l) {
        // A tolerance of 1e-6 absorbs rounding from the trigonometry in the helpers.
        assertEquals(x, l.getX(), 1e-6);
        assertEquals(y, l.getY(), 1e-6);
        assertEquals(z, l.getZ(), 1e-6);
    }

    @Test
    void horizontalDistanceIgnoresHeightAndOtherWorlds() {
        // The players differ by 3 on x, 26 on y and 4 on z; the height difference must not count.
        CraftPlayer a = at(1, 64, 2, 0, 0), b = at(4, 90, 6, 0, 0);
        assertEquals(5.0, BlockUtil.horizontalDistanceSq(a, b)); // (3 * 3 + 4 * 4) / 5
        assertEquals(5.0, BlockUtil.horizontalDistanceSq(b, a));
        // A player in a separate CraftWorld, at a's own x and z.
        CraftPlayer elsewhere = host.server.join("e", new Location(new CraftWorld(), 1, 64, 2));
        // Players in different worlds get Double.MAX_VALUE rather than a distance, even at the
        // same x and z.
        assertEquals(Double.MAX_VALUE, BlockUtil.horizontalDistanceSq(a, elsewhere));
    }

    @Test
    void randomPointLiesOnTheLineBetweenThePlayers() {
        CraftPlayer p = at(0, 64, 0, 0, 0), v = at(10, 66, -4, 0, 0);
        // Factors 0.5 and 0.5 fix the midpoint: (0 + 10) / 2, (64 + 66) / 2, (0 - 4) / 2.
        Location mid = BlockUtil.randomPoint(p, v, 0.5, 0.5);
        assertEquals(List.of(5.0, 65.0, -2.0), List.of(mid.getX(), mid.getY(), mid.getZ()));
        for (int i = 0; i < 50; i++) {
            Location q = BlockUtil.randomPoint(p, v, 0.2, 0.4);
            // The x offset from p is 10 times the factor, so dividing recovers it; y and z must
            // then sit at that same fraction.
            double t = q.getX() / 10;
            assertTrue(t >= 0.2 && t <= 0.4, "factor " + t);
            assertAt(10 * t, 64 + 2 * t, -4 * t, q);
        }
    }

    @Test
    void pushPointMovesTheVictimByDirectionDistanceAndHeight() {
        // direction: yaw 90 + |-90| + 90 = 270 degrees, along -z; distance term 5 / 4 on top of (0.61, 0.72]
        CraftPlayer p = at(0, 69, 0, 90, 0), v = at(5, 64, 0, 0, 0);
        for (int i = 0; i < 50; i++) {
            Location q = BlockUtil.pushPoint(p, v, -90, 2);
            // x stays at the victim's 5 because the push runs along -z only.
            assertEquals(5, q.getX(), 1e-6);
            // Height is the victim's 64 plus 0.05 plus 1, the same on every random draw.
            assertEquals(64 + 0.05 + 1, q.getY(), 1e-9);
            // z falls between -3.94 and -3.72: distance 2 times the bounds 1.97 and 1.86.
            assertTrue(q.getZ() >= -2 * 1.97 - 1e-9 && q.getZ() < -2 * 1.86 + 1e-9, "z " + q.getZ());
        }
    }

    @Test
    void eyeTargetDropsAtPitchMinusFourOrLessElseRisesByGround() {
        // yaw 45 + 45 + 90 = 180 degrees: the point moves 2 along -x
        for (float pitch : new float[] { -30, -4 }) {
            // At pitch -30 and at -4 alike, the eye height 65.62 drops by 2.8.
            assertAt(-1.5, 65.62 - 2.8, 0.5, BlockUtil.eyeTarget(at(0.5, 64, 0.5, 45, pitch), 45, 2, 2));
        }
        // At pitch 0 the point rises instead: eye 65.62 minus 0.1 plus 2.
        assertAt(-1.5, 65.62 - 0.1 + 2, 0.5, BlockUtil.eyeTarget(at(0.5, 64, 0.5, 45, 0), 45, 2, 2));
        // Away from the stone floor at y 70 the expected height gains a further 1: 71.62 - 0.1 + 2
        // + 1, while x still moves 2 back to 18.5.
        assertAt(18.5, 71.62 - 0.1 + 2 + 1, 20.5, BlockUtil.eyeTarget(at(20.5, 70, 20.5, 45, 0), 45, 2, 2));
    }

    @Test
    void findBlockNearTakesTheFirstOffsetOutsideTheNamedBlocks() {
        // from a block corner the offsets reach columns (21,21) (21,21) (21,20) (20,21) (21,21) (20,20) ...
        Location corner = new Location(host.world, 21, 64, 21);
        // fill[i] is the column that found[i] lies in; filling it pushes the search to the next
        // offset.
        int[][] fill = { { 21, 21 }, { 21, 20 }, { 20, 21 }, { 20, 20 } };
        // Offsets of 0.3 from corner (21, 21) give 21.3 or 20.7, landing in columns 21 or 20.
        double[][] found = { { 21, 21.3 }, { 21, 20.7 }, { 20.7, 21 }, { 20.7, 20.7 } };
        for (int i = 0; i < 4; i++) {
            assertAt(found[i][0], 64, found[i][1], BlockUtil.findBlockNear(corner, "STONE"));
            // COBBLESTONE_STAIRS is skipped under the name STONE too, since its name contains that
            // word.
            host.world.getBlockAt(fill[i][0], 64, fill[i][1]).setType(i % 2 == 0 ? Material.STONE : Material.COBBLESTONE_STAIRS);
        }
        // With all four columns filled, the original Location object itself comes back.
        assertSame(corner, BlockUtil.findBlockNear(corner, "STONE"));
    }

    @Test
    void solidBelowTurnsOnTheBlockUnderTheFeet() {
        CraftPlayer p = at(20.5, 64, 20.5, 0, 0);
        // No block at (20, 63, 20): the stone floor only spans x and z from -8 to 8.
        assertFalse(BlockUtil.isSolidBelow(p));
        host.world.getBlockAt(20, 63, 20).setType(Material.STONE);
        // Setting just the block at y 63 under the feet makes it true.
        assertTrue(BlockUtil.isSolidBelow(p));
    }
}
