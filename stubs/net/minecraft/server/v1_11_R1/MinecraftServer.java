// Stand-in for Minecraft's v1_11_R1 MinecraftServer: only the type the version's player class takes.
package net.minecraft.server.v1_11_R1;

public class MinecraftServer {
}
