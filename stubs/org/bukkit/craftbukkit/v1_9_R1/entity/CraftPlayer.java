// Stand-in for CraftBukkit's CraftPlayer: the Bukkit view of a server player, read from its handle.
package org.bukkit.craftbukkit.v1_9_R1.entity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_9_R1.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
    private final CraftServer server;
    private final EntityPlayer entity;

    public CraftPlayer(CraftServer server, EntityPlayer entity) {
        this.server = server;
        this.entity = entity;
    }

    public EntityPlayer getHandle() {
        return entity;
    }

    @Override
    public String getName() {
        return entity.profile.getName();
    }

    @Override
    public UUID getUniqueId() {
        return entity.profile.getId();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }

    @Override
    public Location getEyeLocation() {
        // Always 1.62 above the feet here; Bukkit uses the entity's eye height, which is lower
        // while sneaking.
        return getLocation().add(0, 1.62, 0);
    }

    @Override
    public World getWorld() {
        return entity.world.getWorld();
    }

    @Override
    public boolean isSprinting() {
        return entity.sprinting;
    }

    @Override
    public boolean isFlying() {
        return entity.flying;
    }

    @Override
    public boolean isGliding() {
        return entity.gliding;
    }

    /** Walks the line of sight and gives the first block not passed through, or the last one reached. */
    @Override
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        Location eye = getEyeLocation();
        double yaw = Math.toRadians(eye.getYaw());
        double pitch = Math.toRadians(eye.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = eye.getBlock();
        // Samples the ray every 0.01 blocks rather than walking each cell it crosses as Bukkit
        // does, and does not cap maxDistance at 120 as Bukkit does.
        for (double step = 0; step <= maxDistance; step += 0.01) {
            block = eye.clone().add(dx * step, dy * step, dz * step).getBlock();
            if (transparent == null ? !block.isEmpty() : !transparent.contains(block.getType())) {
                return block;
            }
        }
        return block;
    }

    @Override
    public void hidePlayer(Player player) {
        entity.hiddenPlayers.add(player.getUniqueId());
    }

    @Override
    public void showPlayer(Player player) {
        entity.hiddenPlayers.remove(player.getUniqueId());
    }

    /** No permission is declared here, so an operator has every one and nobody else any. */
    @Override
    public boolean hasPermission(String permission) {
        return isOp();
    }

    @Override
    public boolean isOp() {
        return server.operators.contains(getUniqueId());
    }

    @Override
    public void setOp(boolean op) {
        if (op) {
            server.operators.add(getUniqueId());
        } else {
            server.operators.remove(getUniqueId());
        }
    }
}
