/*
 * A player entity built on the v1_10_R1 server classes, marked with NpcMarker, which adds no
 * behaviour to EntityPlayer.
 */
package net.evtetec.pncp;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_10_R1.EntityPlayer;
import net.minecraft.server.v1_10_R1.MinecraftServer;
import net.minecraft.server.v1_10_R1.PlayerInteractManager;
import net.minecraft.server.v1_10_R1.WorldServer;

public class NcpPlayerV1_10 extends EntityPlayer implements NpcMarker 
{
    
	/**
	 * Passes all four arguments unchanged to the v1_10_R1 EntityPlayer constructor, in its order.
	 */
	public NcpPlayerV1_10(final MinecraftServer minecraftserver, final WorldServer worldserver, final GameProfile profile, final PlayerInteractManager playerinteractmanager) {
		super(minecraftserver, worldserver, profile, playerinteractmanager);
	}

}
