/*
 * Tests the movement helper classes on a fresh Host per test, placing single blocks around players
 * who stand beyond the stone floor so only the placed blocks matter. It covers ground detection
 * from sampled points, a near-ground probe, ice and stair reads under the feet over every
 * Material, ladder and vine climbing ranges, a free-spot search and the sprint speed modifier.
 */
package net.evtetec.pncp;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.EnumSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MovementHelpersTest {
    private Host host;

    @BeforeEach
    void startServer() throws Exception {
        // A new world per test keeps blocks placed by set from carrying over.
        host = new Host();
    }

    private void set(int x, int y, int z, Material type) {
        host.world.getBlockAt(x, y, z).setType(type);
    }

    private CraftPlayer at(double x, double y, double z) {
        // Joins under the name p, facing yaw 0 and pitch 0.
        return host.join("p", x, y, z, 0, 0);
    }

    @Test
    void groundCheckNeedsALedgeWithRoomAboveAndNothingBelow() {
        // over air; only the sample 0.5 east, 0.2 down, reaches block (21, 63, 20)
        CraftPlayer p = at(20.6, 64.1, 20.5);
        // Air all round at x 20 to 21, beyond the floor that ends at 8.
        assertFalse(GroundCheck.isOnGround(p));
        set(21, 63, 20, STONE);
        // Stone only at the spot the eastward sample reaches turns the result true.
        assertTrue(GroundCheck.isOnGround(p));
        set(21, 64, 20, STONE);
        assertFalse(GroundCheck.isOnGround(p), "ledge covered");
        set(21, 64, 20, AIR);
        set(20, 63, 20, STONE);
        assertFalse(GroundCheck.isOnGround(p), "solid 0.21 straight below");
        set(20, 63, 20, AIR);
        set(21, 63, 20, WATER);
        assertFalse(GroundCheck.isOnGround(p), "liquid ledge");
    }

    @Test
    void groundProbeCountsSolidBlocksAFewHundredthsAway() {
        CraftPlayer p = at(20.02, 64, 20.5); // 0.03 west reaches block x 19
        assertFalse(GroundProbe.isNearSolidGround(p));
        set(19, 63, 20, LADDER);
        // A ladder at (19, 63, 20) still gives false, while glass in the same spot gives true, so
        // only solid blocks count.
        assertFalse(GroundProbe.isNearSolidGround(p));
        set(19, 63, 20, GLASS);
        assertTrue(GroundProbe.isNearSolidGround(p));
    }

    @Test
    void iceAndStairsAreReadUnderTheFeet() {
        // The sets the helpers are expected to match exactly, checked against every type below.
        Set<Material> ice = EnumSet.of(ICE, PACKED_ICE);
        Set<Material> stairs = EnumSet.of(QUARTZ_STAIRS, WOOD_STAIRS, BRICK_STAIRS, COBBLESTONE_STAIRS, SMOOTH_STAIRS);
        CraftPlayer p = at(20.5, 64, 20.5);
        // Every Material in turn, so any type wrongly matched or missed fails with its name.
        for (Material type : Material.values()) {
            set(20, 63, 20, type);
            // isNotIce takes the type directly; the other two read the block at (20, 63, 20) under
            // the player.
            assertEquals(!ice.contains(type), IceUtil.isNotIce(type), type.name());
            assertEquals(ice.contains(type), IceUtil.isOnIce(p), type.name());
            assertEquals(stairs.contains(type), StairBlockCheck.isOnStairs(p), type.name());
        }
    }

    @Test
    void climbingNeedsALadderOrVineCloseBelow() {
        CraftPlayer p = at(20.5, 70.5, 20.5); // scans blocks 70 down to 67
        // A second spot for ClimbableBlocks, ten blocks off, so its blocks stay out of p's scan.
        Location spot = new Location(host.world, 30.5, 70.5, 30.5);
        assertFalse(ClimbUtil.isClimbing(p));
        // Each call gets a clone, so the shared spot is the same on every call whatever the helper
        // does to its argument.
        assertFalse(ClimbableBlocks.isClimbable(spot.clone()));
        for (Material type : new Material[] { LADDER, VINE }) {
            set(20, 67, 20, type);
            set(30, 70, 30, type);
            // y 67 is the lowest block p's scan reaches; the spot counts the block it is in.
            assertTrue(ClimbUtil.isClimbing(p), type.name());
            assertTrue(ClimbableBlocks.isClimbable(spot.clone()), type.name());
            set(20, 67, 20, AIR);
            set(30, 70, 30, AIR);
            set(30, 69, 30, type);
            // The block one under the spot, (30, 69, 30), still counts.
            assertTrue(ClimbableBlocks.isClimbable(spot.clone()), type.name() + " one below");
            set(30, 69, 30, AIR);
            set(20, 66, 20, type);
            set(20, 71, 20, type);
            set(30, 68, 30, type);
            // y 66 is below and y 71 above p's scan, and y 68 is two under the spot; all three
            // must be ignored.
            assertFalse(ClimbUtil.isClimbing(p), type.name() + " out of reach");
            assertFalse(ClimbableBlocks.isClimbable(spot.clone()), type.name() + " two below");
            set(20, 66, 20, AIR);
            set(20, 71, 20, AIR);
            set(30, 68, 30, AIR);
        }
    }

    @Test
    void findSafeNearTakesTheFirstOffsetOutsideTheNamedBlocks() {
        // from a block corner the offsets reach columns (21,21) (21,21) (21,20) (20,21) (21,21) (20,20) ...
        Location corner = new Location(host.world, 21, 64, 21);
        int[][] fill = { { 21, 21 }, { 21, 20 }, { 20, 21 }, { 20, 20 } };
        // Offsets of 0.3 from corner (21, 21) land in the column listed at the same index of fill.
        double[][] found = { { 21, 21.3 }, { 21, 20.7 }, { 20.7, 21 }, { 20.7, 20.7 } };
        for (int i = 0; i < 4; i++) {
            Location safe = ClimbUtil.findSafeNear(corner, "STONE");
            assertEquals(found[i][0], safe.getX(), 1e-9);
            assertEquals(found[i][1], safe.getZ(), 1e-9);
            set(fill[i][0], 64, fill[i][1], i % 2 == 0 ? STONE : COBBLESTONE_STAIRS);
        }
        // Once all four columns are filled, the very same Location object is returned.
        assertSame(corner, ClimbUtil.findSafeNear(corner, "STONE"));
    }

    @Test
    void sprintingRaisesTheSpeedModifier() {
        CraftPlayer p = at(0.5, 64, 0.5);
        // Compared exactly, so the sprinting value below must be 0.025999999, not a rounded 0.026.
        assertEquals(0.02, SprintSpeedCalculator.getSpeedModifier(p));
        // Sets the server-side sprinting field directly rather than through an event.
        p.getHandle().sprinting = true;
        assertEquals(0.025999999, SprintSpeedCalculator.getSpeedModifier(p));
    }
}
