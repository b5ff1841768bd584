// Stand-in for Minecraft's PacketPlayOutPlayerInfo: a tab-list change for some players.
package net.minecraft.server.v1_9_R1;

import java.util.List;

public class PacketPlayOutPlayerInfo implements Packet {
    public final EnumPlayerInfoAction action;
    public final List<EntityPlayer> players;

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        this.action = action;
        this.players = List.of(players);
    }

    public enum EnumPlayerInfoAction {
        /**
         * Lacks the server's game mode and display name actions.
         */
        ADD_PLAYER, UPDATE_LATENCY, REMOVE_PLAYER
    }
}
