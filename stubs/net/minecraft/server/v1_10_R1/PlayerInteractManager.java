// Stand-in for Minecraft's v1_10_R1 PlayerInteractManager: only the type the version's player class takes.
package net.minecraft.server.v1_10_R1;

public class PlayerInteractManager {
}
