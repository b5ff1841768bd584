package net.evtetec.pncp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;

/**
 * A fresh stand-in server with a stone floor at y 63 (x and z from -8 to 8) and the plug-in
 * loaded from plugin.yml and enabled, as a real server starts it.
 */
public class Host {
    public final CraftServer server = new CraftServer();
    public final CraftWorld world = new CraftWorld();
    public final PNCPPlugin plugin;

    public Host() throws ReflectiveOperationException {
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) {
                world.getBlockAt(x, 63, z).setType(Material.STONE);
            }
        }
        plugin = (PNCPPlugin) server.loadPlugin();
    }

    public CraftPlayer join(String name, double x, double y, double z, float yaw, float pitch) {
        return server.join(name, new Location(world, x, y, z, yaw, pitch));
    }

    /** Runs the action and gives back what it printed on the console. */
    public static String console(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }
}
