// Stand-in for Minecraft's v1_9_R2 MinecraftServer: only the type the version's player class takes.
package net.minecraft.server.v1_9_R2;

public class MinecraftServer {
}
