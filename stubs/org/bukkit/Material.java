// Stand-in for Bukkit's Material: the blocks and items the plug-in names, and a few plain ones.
package org.bukkit;

/**
 * Holds only these few materials, so valueOf of any other Bukkit name throws here.
 */
public enum Material {
    AIR(false, false), STONE(true, true), DIRT(true, true), GRASS(true, true), WATER(false, false),
    ICE(true, true), PACKED_ICE(true, true), GLASS(true, false), BARRIER(true, false),
    LADDER(false, false), VINE(false, false), QUARTZ_STAIRS(true, false), WOOD_STAIRS(true, false),
    BRICK_STAIRS(true, false), COBBLESTONE_STAIRS(true, false), SMOOTH_STAIRS(true, false),
    DIAMOND_HELMET(false, false), DIAMOND_SWORD(false, false);

    private final boolean solid;
    private final boolean occluding;

    Material(boolean solid, boolean occluding) {
        this.solid = solid;
        this.occluding = occluding;
    }

    public boolean isSolid() {
        return solid;
    }

    public boolean isOccluding() {
        return occluding;
    }
}
