// Stand-in for CraftBukkit's CraftItemStack: turns a Bukkit item into the server's.
package org.bukkit.craftbukkit.v1_9_R1.inventory;

import net.minecraft.server.v1_9_R1.ItemStack;

public class CraftItemStack {
    public static ItemStack asNMSCopy(org.bukkit.inventory.ItemStack original) {
        return new ItemStack(original.getType());
    }
}
