// Stand-in for Minecraft's v1_11_R1 PlayerInteractManager: only the type the version's player class takes.
package net.minecraft.server.v1_11_R1;

public class PlayerInteractManager {
}
