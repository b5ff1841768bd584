// Stand-in for Minecraft's PlayerInteractManager: a player's interaction with its world.
package net.minecraft.server.v1_9_R1;

public class PlayerInteractManager {
    public final WorldServer world;

    public PlayerInteractManager(WorldServer world) {
        this.world = world;
    }
}
