// Stand-in for Bukkit's World: a world is a store of blocks.
package org.bukkit;

import org.bukkit.block.Block;

public interface World {
    Block getBlockAt(int x, int y, int z);
}
