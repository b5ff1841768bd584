/*
 * Spawns a fake player, visible only to one viewer, by building a server-side player entity with a
 * random name and identity and sending its spawn packets straight to that viewer's connection. The
 * static mode field picks, on each call, between showing or hiding the NPC by the hidden flag and
 * flipping the shared flag in PNCP.SpawnFlags. The three protected helpers carry out showing,
 * hiding and the metadata refresh, and subclasses may override them.
 */
package net.evtetec.pncp;

import com.mojang.authlib.GameProfile;
import java.util.Random;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.MinecraftServer;
import net.minecraft.server.v1_9_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R1.PlayerConnection;
import net.minecraft.server.v1_9_R1.PlayerInteractManager;
import net.minecraft.server.v1_9_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public abstract class NpcSpawner implements           PlayerSpawner {

	// Zero shows or hides the NPC by the hidden flag; any other value flips the shared flag and shows it
	public static int mode;

	@Override
	public Player spawnNpc(Location location, Player viewer, boolean tabList, boolean hidden, float width, float height, boolean playerNameshow) {
		// Read once, so both branches below act on the same value even if mode changes during the
		// call.
		int currentMode = NpcSpawner.mode;
		String name;
		 MinecraftServer server       ;
		 WorldServer world;
		 NcpPlayerV1_9 npc;
		   server     = ((CraftServer) Bukkit.getServer()).getServer();
		   world      = ( (CraftWorld) viewer.getWorld()).getHandle ();
		   // A fresh generated name and random UUID give each NPC its own game profile.
		   name       =                            NameGenerator.generateName        ( ( 0x733e  ^  ( 46093-16591) )  !=  0                                                                                                                           );
		   npc        = new NcpPlayerV1_9( server,world,new GameProfile(   UUID.randomUUID(), name ),new PlayerInteractManager( world));
		       npc   .setLocation       ( location.     getX(), location.getY(), location.getZ(),   0.0F, 0.0F );
		       npc   .setCustomNameVisible  ( ( 0x6624   ^  ( 54349 - 28200)  )  !=  0                                                                                                                               );
		       // The invisible flag comes from playerNameshow, not from hidden.
		       npc   .setInvisible      ( playerNameshow                                                                                                                                                                    );
		       npc   .    setSize  ( width, height);
		       // Age and ping are each a fixed base plus a random offset below a fixed bound, so
		       // repeated NPCs do not carry identical values.
		       npc   .ticksLived = ( 0x51e0   ^  ( 48904  - 27958)  )  + new Random(  ). nextInt (   ( 0x466e   ^   ( 26044-8246 )  ));
		       npc   .      ping = ( 0x64b3 ^   ( 54953 - 29168 )  )  + new Random(). nextInt   (   ( 0x2f28 ^ ( 40246 - 28134 )  ));
		final PlayerConnection connection = ((CraftPlayer) viewer).getHandle( ).playerConnection;
			// The client needs the profile from ADD_PLAYER before it can render the named-entity
			// spawn, so this order must hold; the latency update then sends the ping set above.
			connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, new EntityPlayer[] { npc	}));
			connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
		  connection.sendPacket(new  PacketPlayOutPlayerInfo(
			PacketPlayOutPlayerInfo.EnumPlayerInfoAction.UPDATE_LATENCY,	new EntityPlayer[] { npc }));
		   if(currentMode == 0 ) {
			  if(hidden ){
						    hideNpc	(	npc.getBukkitEntity(), viewer		);
			   } else {
			   showNpc    ( npc.getBukkitEntity(), viewer)  ;
			   }
		   } else {
			// Flips the shared flag
			if (PNCP.SpawnFlags.toggled) {
			PNCP.SpawnFlags
			.toggled 					= ( 0x31f ^ ( 31058-30259)  )  !=  0;
			} else {
			PNCP.SpawnFlags
			.toggled 					= ( 0x7f40 ^ ( 53260-20683)  )  !=  0;
			}
			   showNpc    ( npc.getBukkitEntity(), viewer)  ;
		   }
		   // Runs after the visibility change, so the viewer also gets the size and invisibility
		   // set above.
		   refreshNpc ( npc.getBukkitEntity(), viewer);
		return npc.getBukkitEntity();
	}

	// Takes the NPC off the viewer's tab list and hides the viewer from it.
	protected void hideNpc(Player npc, Player viewer) {
		new PlayerVisibilityRelay().hidePlayer(npc, viewer);
	}

	// Puts the NPC on the viewer's tab list and shows the viewer to it.
	protected void showNpc(Player npc, Player viewer) {
		new PlayerVisibilityRelay().showPlayer(npc, viewer);
	}

	// Sends the viewer the NPC's metadata.
	protected void refreshNpc(Player npc, Player viewer) {
		new PlayerVisuals().sendMetadata(npc, viewer);
	}
}
