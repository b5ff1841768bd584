package net.evtetec.pncp;

import static net.evtetec.pncp.PlayerAccess.toNmsPlayer;

import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

// Hides one player from another and shows one player to another, updating the player list with info packets.
public class PlayerVisibilityRelay implements PlayerVisibilityHandler {
    // When non-zero, the info packet goes to the viewer's own connection instead of the other player's,
    // and a missing viewer handle is not checked.
    public static int selfTargetMode;

    @Override
    public void hidePlayer(Player viewer, Player player) {
        var viewerHandle = toNmsPlayer(viewer);
        var receiver = viewerHandle;
        // In the default mode the packet goes to the other player, and a viewer with no handle
        // stops the call before any packet or wrapper is made.
        if (selfTargetMode == 0) {
            if (viewerHandle == null) return;
            receiver = ((CraftPlayer) player).getHandle();
        }

        // The packet describes the viewer, so the receiving connection drops the viewer from its
        // player list before the Bukkit hide runs.
        receiver.playerConnection.sendPacket(
                new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, viewerHandle));

        // The hide goes through a new CraftPlayer built on the viewer's handle rather than the
        // viewer argument.
        var craft = new CraftPlayer((CraftServer) Bukkit.getServer(), viewerHandle);
        craft.hidePlayer(player);
    }

    @Override
    public void showPlayer(Player viewer, Player player) {
        var viewerHandle = toNmsPlayer(viewer);
        var receiver = viewerHandle;
        if (selfTargetMode == 0) {
            if (viewerHandle == null) return;
            receiver = ((CraftPlayer) player).getHandle();
        }

        // Same routing as hidePlayer; ADD_PLAYER puts the viewer back on the receiver's list
        // before the Bukkit show.
        receiver.playerConnection.sendPacket(
                new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, viewerHandle));

        var craft = new CraftPlayer((CraftServer) Bukkit.getServer(), viewerHandle);
        craft.showPlayer(player);
    }

}
