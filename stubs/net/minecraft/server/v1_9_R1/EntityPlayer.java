// Stand-in for Minecraft's EntityPlayer: a player entity's state, its connection and its Bukkit view.
package net.minecraft.server.v1_9_R1;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;

/**
 * Holds a player's state in plain fields that callers set directly; nothing ticks, moves or is
 * tracked here, unlike the server's player.
 */
public class EntityPlayer {
    private static int nextId = 1;
    private final int id = nextId++;
    public final MinecraftServer server;
    public final WorldServer world;
    public final GameProfile profile;
    public PlayerConnection playerConnection = new PlayerConnection();
    public double locX, locY, locZ;
    public float yaw, pitch, lastYaw, lastPitch;
    public boolean onGround, sprinting, flying, gliding;
    public int ticksLived;
    public int ping;
    public float width = 0.6F, length = 1.8F;
    private float health = 20.0F;
    public float sentHealth = health;
    public final Set<UUID> hiddenPlayers = new HashSet<>();
    private final DataWatcher dataWatcher = new DataWatcher();
    private CraftPlayer bukkitEntity;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
        this.server = server;
        this.world = world;
        this.profile = profile;
    }

    public int getId() {
        return id;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setCustomNameVisible(boolean visible) {
        dataWatcher.values.put("customNameVisible", visible);
    }

    public void setInvisible(boolean invisible) {
        dataWatcher.values.put("invisible", invisible);
    }

    public void setSize(float width, float length) {
        this.width = width;
        this.length = length;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public float getHealth() {
        return health;
    }

    /** Sends the current health to the client. */
    public void triggerHealthUpdate() {
        // Only copies health into sentHealth; no packet goes to the client here, as it does on the
        // server.
        sentHealth = health;
    }

    public DataWatcher getDataWatcher() {
        return dataWatcher;
    }

    public CraftPlayer getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftPlayer(server.server, this);
        }
        return bukkitEntity;
    }
}
