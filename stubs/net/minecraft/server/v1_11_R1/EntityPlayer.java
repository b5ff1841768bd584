// Stand-in for Minecraft's v1_11_R1 EntityPlayer: only the constructor a subclass calls.
package net.minecraft.server.v1_11_R1;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {
    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
    }
}
