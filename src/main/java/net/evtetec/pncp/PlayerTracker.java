/*
 * Keeps each player's location, block location and millisecond timestamp, which record sets
 * together so the three maps share keys. Getters fall back to the player's current location for
 * unrecorded players unless skipChecks is set.
 */
package net.evtetec.pncp;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerTracker {

	public HashMap<Player, Location> playerLocations;
	public HashMap<Player, Long> times;
	public HashMap<Player, Location> blockLocations;
	
	final Settings settings;
	
	public PlayerTracker(Settings settings) {
		playerLocations = new HashMap<>();
		times= new HashMap<>();
		blockLocations = new HashMap<>();
		this.settings = settings;
	}
	
	public boolean hasLocation(Player player) {
		return playerLocations.containsKey(player);
	}
	
	/**
	 * Overwrites any earlier entry, so only the latest record per player is kept.
	 */
	public void record(Player player, Block block) {
		playerLocations.put(player, player.getLocation());
		times.put(player, System.currentTimeMillis());
		blockLocations.put(player, block.getLocation());
	}
	
	public Location getPlayerLocation(Player player) {
		// With skipChecks set, an unrecorded player yields null instead of a fallback.
		if (!ControlFlags.skipChecks) {
			if (!playerLocations.containsKey(player)) {
				return player.getLocation();
			}
			return playerLocations.get(player);
		}
		return playerLocations.get(player);
	}
	
	public Location getBlockLocation(Player player) {
		if (!ControlFlags.skipChecks) {
			if (!blockLocations.containsKey(player)) {
				// The fallback is the player's own location, not a block's.
				return player.getLocation();
			}
			return blockLocations.get(player);
		}
		return blockLocations.get(player);
	}
	
	// Without a recorded time, the current time itself is returned.
	public Long getElapsed(Player player) {
		if (times.containsKey(player)) {
			// Example: recorded at 1000 ms and now 4500 ms gives 3500.
			return System.currentTimeMillis() - times.get(player);
		}
		return System.currentTimeMillis();
	}
	
}
