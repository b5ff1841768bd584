// Stand-in for ProtocolLib's BlockPosition: block coordinates, independent of the server version.
package com.comphenix.protocol.wrappers;

import com.comphenix.protocol.reflect.EquivalentConverter;

public class BlockPosition {
    private final int x, y, z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPosition position && position.x == x && position.y == y && position.z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    /** Converts to and from the server's block position, read by its x, y and z fields. */
    public static EquivalentConverter<BlockPosition> getConverter() {
        return new EquivalentConverter<BlockPosition>() {
            @Override
            public Object getGeneric(Class<?> genericType, BlockPosition specific) {
                try {
                    return genericType.getConstructor(int.class, int.class, int.class).newInstance(specific.x, specific.y, specific.z);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }

            @Override
            public BlockPosition getSpecific(Object generic) {
                try {
                    Class<?> type = generic.getClass();
                    // This stub reads public fields named x, y and z and throws
                    // IllegalArgumentException if the server class lacks them, whereas ProtocolLib
                    // reads the position's int fields by index.
                    return new BlockPosition(type.getField("x").getInt(generic), type.getField("y").getInt(generic), type.getField("z").getInt(generic));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        };
    }
}
