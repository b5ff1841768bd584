// Stand-in for Bukkit's Player: the calls the plug-in makes on an online player.
package org.bukkit.entity;

import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

public interface Player extends Entity {
    String getName();

    UUID getUniqueId();

    Location getEyeLocation();

    World getWorld();

    boolean isSprinting();

    boolean isFlying();

    boolean isGliding();

    Block getTargetBlock(Set<Material> transparent, int maxDistance);

    void hidePlayer(Player player);

    void showPlayer(Player player);

    boolean hasPermission(String permission);

    boolean isOp();

    void setOp(boolean op);
}
