// Stand-in for Minecraft's v1_8_R3 WorldServer: only the type the version's player class takes.
package net.minecraft.server.v1_8_R3;

public class WorldServer {
}
