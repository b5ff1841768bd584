// Stand-in for CraftBukkit's CraftWorld: a world's block store, all air until set.
package org.bukkit.craftbukkit.v1_9_R1;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_9_R1.WorldServer;

import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Every block starts as air here; nothing is generated or loaded.
 */
public class CraftWorld implements World {
    private final WorldServer handle = new WorldServer(this);
    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
    }

    public WorldServer getHandle() {
        return handle;
    }
}
