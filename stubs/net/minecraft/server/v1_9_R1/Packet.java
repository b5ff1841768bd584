// Stand-in for Minecraft's Packet: something sent over a player's connection.
package net.minecraft.server.v1_9_R1;

public interface Packet {
}
