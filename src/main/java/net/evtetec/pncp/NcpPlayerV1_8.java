/*
 * A player entity built on the v1_8_R3 server classes, marked with NpcMarker, which adds no
 * behaviour to EntityPlayer.
 */
package net.evtetec.pncp;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldServer;

public class NcpPlayerV1_8 extends EntityPlayer implements NpcMarker 
{
    
	/**
	 * Passes all four arguments unchanged to the v1_8_R3 EntityPlayer constructor, in its order.
	 */
	public NcpPlayerV1_8(final MinecraftServer minecraftserver, final WorldServer worldserver, final GameProfile profile, final PlayerInteractManager playerinteractmanager) {
		super(minecraftserver, worldserver, profile, playerinteractmanager);
	}

}
