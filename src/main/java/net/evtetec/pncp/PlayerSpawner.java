/*
 * Declares two spawnNpc overloads that return a Player: one with a single visible flag, one with
 * seven arguments.
 */
package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface PlayerSpawner {
    public Player spawnNpc(Location location, Player viewer, boolean visible);

    public Player spawnNpc(Location location, Player viewer, boolean tabList, boolean hidden, float width, float height, boolean playerNameshow);
}
