// Stand-in for Minecraft's server: the game server behind the stand-in CraftServer.
package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.v1_9_R1.CraftServer;

public class MinecraftServer {
    public final CraftServer server;

    public MinecraftServer(CraftServer server) {
        this.server = server;
    }
}
