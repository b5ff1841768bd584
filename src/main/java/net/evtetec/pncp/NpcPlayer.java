/*
 * Server player entity tagged with NpcMarker, so an instanceof check can tell NPC players apart;
 * its constructor hands all four arguments unchanged to EntityPlayer.
 */
package net.evtetec.pncp;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_9_R2.EntityPlayer;
import net.minecraft.server.v1_9_R2.MinecraftServer;
import net.minecraft.server.v1_9_R2.PlayerInteractManager;
import net.minecraft.server.v1_9_R2.WorldServer;

public class NpcPlayer extends EntityPlayer implements NpcMarker {
    public NpcPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
       super(server, world, profile, manager);
    }
}
