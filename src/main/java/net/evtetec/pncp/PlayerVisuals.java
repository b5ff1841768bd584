/*
 * Builds packets about a target player and sends them to one viewer's connection, so only that
 * viewer sees the target animate, move or change its metadata. Each method turns the target into a
 * server-side player with toNmsPlayer and gets the viewer by casting to CraftPlayer. The teleport
 * method also rewrites the target's server-side position and rotation before sending. The static
 * flowState is shared by every instance and steers how playAnimation picks its recipient.
 */
package net.evtetec.pncp;

import static net.evtetec.pncp.PlayerAccess.toNmsPlayer;
import java.util.Random;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PacketPlayOutAnimation;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityTeleport;
import net.minecraft.server.v1_9_R1.PlayerConnection;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerVisuals implements PlayerEffects {
    // When non-zero, the animation goes to the target's own connection without a null check
    public static int flowState;

    @Override
    public void playAnimation(Player target, Player displayTo) {
        EntityPlayer player = toNmsPlayer(target);
        EntityPlayer viewerPlayer = player;
        // With flowState zero, a null target ends the call before the viewer is looked up.
        if (flowState == 0) {
            if (player == null) {
                return;
            }

            viewerPlayer = ((CraftPlayer) displayTo).getHandle();
        }

        viewerPlayer.playerConnection.sendPacket(new PacketPlayOutAnimation(player, 1));
    }

    @Override
    public void teleport(Player displayTo, Player target, Location location) {
        EntityPlayer player = toNmsPlayer(target);

        PlayerConnection connection = ((CraftPlayer) displayTo).getHandle().playerConnection;

        // Y gets a random lift in [0.0, 0.2); for example Math.random() returning 0.5 adds 0.1
        // blocks.
        player.setLocation(
                location.getX(),
                location.getY() + randomOffset(0.2, 0.0),
                location.getZ(),
                location.getYaw(),
                location.getPitch()
        );

        // Current and last angles are set equal, so the entity keeps no earlier rotation.
        player.pitch = location.getPitch();
        player.lastPitch = location.getPitch();
        player.yaw = location.getYaw();
        player.lastYaw = location.getYaw();
        player.onGround = new Random().nextBoolean();

        connection.sendPacket(new PacketPlayOutEntityTeleport(player)); // Sends player teleport
        // Degrees are scaled so 256 steps make a full turn: 90 gives 64, while 270 gives 192,
        // which the byte cast wraps to -64.
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(player, (byte) (location.getYaw() * 256.0F / 360.0F))); // Sends head rotation
    }

    /**
     * Returns a uniform value in [y, yh); the upper bound comes first.
     */
    private double randomOffset(double yh, double y) {
        return Math.random() * (yh - y) + y;
    }

    @Override
    public void sendMetadata(Player target, Player displayTo) {
        EntityPlayer p = toNmsPlayer(target);

        // The packet reads the target's id and data watcher, so it carries the target's current
        // server-side state.
        PacketPlayOutEntityMetadata metadata = new PacketPlayOutEntityMetadata(p.getId(), p.getDataWatcher(), true);

        EntityPlayer viewerPlayer = ((CraftPlayer) displayTo).getHandle();

        viewerPlayer.playerConnection.sendPacket(metadata);
    }

}
