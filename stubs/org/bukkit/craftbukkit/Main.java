// Stand-in for the server's start: runs the stand-in server with the plug-in through a short
// scripted session, so the console shows what the plug-in prints.
package org.bukkit.craftbukkit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;

public class Main {
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        CraftWorld world = new CraftWorld();
        for (int x = -3; x <= 12; x++) {
            for (int z = -3; z <= 3; z++) {
                world.getBlockAt(x, 63, z).setType(Material.STONE);
            }
        }
        world.getBlockAt(10, 63, 0).setType(Material.AIR);
        server.loadPlugin();

        // Both look straight down.
        CraftPlayer cheater = server.join("Cheater", new Location(world, 0.5, 64, 0.5, 0, 90));
        CraftPlayer fair = server.join("Fair", new Location(world, 10.5, 64, 0.5, 0, 90));

        // The cheater fills under blocks beside it while looking at the block under its feet.
        int[][] spots = { { 1, 0 }, { 0, 1 }, { -1, 0 } };
        for (int[] spot : spots) {
            boolean placed = server.place(cheater, world.getBlockAt(spot[0], 62, spot[1]), world.getBlockAt(spot[0], 63, spot[1]), Material.DIRT);
            System.out.println("Cheater places a block below its feet, against a face it does not look at: " + (placed ? "placed" : "cancelled"));
        }
        // The fair player fills the hole under its feet, looking at it.
        boolean placed = server.place(fair, world.getBlockAt(10, 63, 0), world.getBlockAt(11, 63, 0), Material.DIRT);
        System.out.println("Fair places a block below its feet, looking at it: " + (placed ? "placed" : "cancelled"));

        cheater.getHandle().gliding = true;
        fair.getHandle().gliding = true;
        for (int step = 0; step < 4; step++) {
            boolean moved = server.move(cheater, cheater.getLocation().add(0, 0.7, 1));
            System.out.println("Cheater glides 0.7 blocks up: " + (moved ? "moved" : "cancelled"));
            moved = server.move(fair, fair.getLocation().add(0, 0.3, 1));
            System.out.println("Fair glides 0.3 blocks up: " + (moved ? "moved" : "cancelled"));
        }
        server.quit(cheater);
        server.quit(fair);
    }
}
