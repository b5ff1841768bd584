/*
 * Tests two packet views, PositionPacket and UpdateSign, by writing fields through one view and
 * reading them back through a second view built on the same handle, after checking the defaults of
 * a fresh packet. Each test first builds a new Host, which starts a server and loads the plug-in.
 * The position test also reads the raw flag set from the container to confirm the wrapper stores
 * the server's own teleport flag constants rather than its own enum. The sign test checks that
 * setLines accepts exactly four lines and that a rejected call keeps the earlier lines.
 */
package PNCP;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.WrappedChatComponent;
import net.evtetec.pncp.Host;
import net.minecraft.server.v1_9_R1.PacketPlayOutPosition.EnumPlayerTeleportFlags;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PacketWrappersTest {
    @BeforeEach
    void startServer() throws Exception {
        // Built only for what its constructor sets up; the instance itself is dropped.
        new Host();
    }

    @Test
    void positionPacketWritesAndReadsBack() {
        PositionPacket fresh = new PositionPacket();
        // A fresh packet reads back zero for all three coordinates and both angles.
        assertEquals(List.of(0.0, 0.0, 0.0, 0f, 0f), values(fresh));
        assertEquals(Set.of(), fresh.getFlags());
        PositionPacket packet = new PositionPacket();
        packet.setX(1.5);
        packet.setY(64.25);
        packet.setZ(-7.75);
        packet.setYaw(90f);
        packet.setPitch(-30f);
        // Setting all five flags and reading them back checks that the whole enum round-trips.
        packet.setFlags(EnumSet.allOf(TeleportFlag.class));
        assertEquals(EnumSet.allOf(TeleportFlag.class), packet.getFlags());
        // The second setFlags replaces the first set rather than adding to it, so the view later
        // sees only Y and X_ROT.
        packet.setFlags(EnumSet.of(TeleportFlag.Y, TeleportFlag.X_ROT));
        // A second view over the same container shows the values live in the packet, not in the
        // wrapper object.
        PositionPacket view = new PositionPacket(packet.handle);
        assertEquals(List.of(1.5, 64.25, -7.75, 90f, -30f), values(view));
        assertEquals(Set.of(TeleportFlag.Y, TeleportFlag.X_ROT), view.getFlags());
        // the server's packet holds the server's own flag constants
        assertEquals(Set.of(EnumPlayerTeleportFlags.Y, EnumPlayerTeleportFlags.X_ROT),
                packet.handle.getModifier().withType(Set.class, null).read(0));
    }

    @Test
    void updateSignWritesAndReadsBack() {
        UpdateSign fresh = new UpdateSign();
        assertNull(fresh.getPosition());
        assertEquals(0, fresh.getLines().length);
        UpdateSign sign = new UpdateSign();
        sign.setPosition(new BlockPosition(3, 70, -12));
        sign.setLines(lines(4));
        UpdateSign view = new UpdateSign(sign.handle);
        assertEquals(new BlockPosition(3, 70, -12), view.getPosition());
        // Compared as lists of JSON text, so the text and order of all four lines are checked.
        assertEquals(json(lines(4)), json(view.getLines()));
    }

    @Test
    void updateSignRejectsOtherLineCountsUnchanged() {
        UpdateSign sign = new UpdateSign();
        sign.setLines(lines(4));
        // null, zero, three and five lines must each throw, and after every attempt the four
        // earlier lines must still be there.
        for (WrappedChatComponent[] bad : new WrappedChatComponent[][] { null, lines(0), lines(3), lines(5) }) {
            assertThrows(IllegalArgumentException.class, () -> sign.setLines(bad));
            assertEquals(json(lines(4)), json(sign.getLines()));
        }
    }

    /**
     * Keeps x, y, z as Double and yaw, pitch as Float, so the expected lists must use 0f and 90f;
     * 90.0 would not equal 90f.
     */
    private static List<Object> values(PositionPacket p) {
        return List.of(p.getX(), p.getY(), p.getZ(), p.getYaw(), p.getPitch());
    }

    private static WrappedChatComponent[] lines(int count) {
        WrappedChatComponent[] lines = new WrappedChatComponent[count];
        for (int i = 0; i < count; i++) {
            // Line i gets the text "line i", so the components differ and any reordering shows up.
            lines[i] = WrappedChatComponent.fromJson("{\"text\":\"line " + i + "\"}");
        }
        return lines;
    }

    private static List<String> json(WrappedChatComponent[] lines) {
        // Maps each component to its JSON string so lines are compared by value.
        return Arrays.stream(lines).map(WrappedChatComponent::getJson).toList();
    }
}
