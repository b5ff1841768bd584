// Stand-in for Minecraft's ItemStack: an item of one material.
package net.minecraft.server.v1_9_R1;

import org.bukkit.Material;

public class ItemStack {
    public final Material item;

    public ItemStack(Material item) {
        this.item = item;
    }
}
