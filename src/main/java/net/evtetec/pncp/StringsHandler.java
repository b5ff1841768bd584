/*
 * Declares, without implementing, a set of Bukkit-based operations in which one Player is handled
 * as an NPC relative to another Player: spawning at a Location, attaching and detaching, managing
 * viewers, movement, equipment by Material, and visibility.
 */
package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public interface StringsHandler {
    public Player spawnNpc(Location location, Player text, boolean b);

    /**
     * Extends the three-argument overload with move, lookingAt, yaw and boo; both overloads return
     * a Player.
     */
    public Player spawnNpc(Location location, Player text, boolean b, boolean move, float lookingAt, float yaw, boolean boo);

    public void attachNpc(Player entity, Player text);

    public void detachNpc(Player entity);

    public void addViewer(Player entity, Player text);

    public void removeViewer(Player entity, Player text);

    public void lookAt(Player entity, Player text);

    public void follow(Player entity, Player text);

    public void stopFollowing(Player entity, Player text);

    public void teleport(Player entity, Player text);

    public void moveTo(Player entity, Player text, Location location);

    public void equip(Player entity, Player text, Material item);

    public void unequip(Player entity, Player text, Material item);

    public void swapItem(Player entity, Player text, Material item);

    /**
     * Like the equipment methods, hiding and showing also take a Material.
     */
    public void hideNpc(Player entity, Player text, Material item);

    public void showNpc(Player entity, Player text, Material item);
}
