// Stand-in for CraftBukkit's CraftServer: the running server with its plug-ins and online players.
// Its join, quit, move and place calls do what a client's actions make a real server do, and
// fire the same events.
package org.bukkit.craftbukkit.v1_9_R1;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.MinecraftServer;
import net.minecraft.server.v1_9_R1.PlayerInteractManager;
import net.minecraft.server.v1_9_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class CraftServer implements Server {
    private final MinecraftServer console = new MinecraftServer(this);
    private final ConsoleCommandSender consoleSender = new ConsoleCommandSender();
    private final PluginManager pluginManager = new PluginManager();
    private final List<CraftPlayer> players = new ArrayList<>();
    public final Set<UUID> operators = new HashSet<>();

    public CraftServer() {
        Bukkit.setServer(this);
    }

    public MinecraftServer getServer() {
        return console;
    }

    /** Loads the plug-in that plugin.yml names and enables it. */
    public Plugin loadPlugin() throws ReflectiveOperationException {
        Plugin plugin = pluginManager.loadPlugin(CraftServer.class.getResourceAsStream("/plugin.yml"));
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public CraftPlayer join(String name, Location location) {
        WorldServer world = ((CraftWorld) location.getWorld()).getHandle();
        EntityPlayer handle = new EntityPlayer(console, world, new GameProfile(UUID.randomUUID(), name), new PlayerInteractManager(world));
        handle.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        CraftPlayer player = handle.getBukkitEntity();
        players.add(player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(CraftPlayer player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        players.remove(player);
    }

    /** The player moves to the location unless a listener cancels it; true when it moved. */
    public boolean move(CraftPlayer player, Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.getHandle().setLocation(to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
        }
        return !event.isCancelled();
    }

    /** The player places a block against another unless a listener cancels it; true when placed. */
    public boolean place(CraftPlayer player, Block block, Block against, Material type) {
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, against, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            block.setType(Material.AIR);
        }
        return !event.isCancelled();
    }

    @Override
    public CraftPlayer getPlayerExact(String name) {
        for (CraftPlayer player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return consoleSender;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
