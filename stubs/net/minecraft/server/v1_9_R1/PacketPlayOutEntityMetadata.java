// Stand-in for Minecraft's PacketPlayOutEntityMetadata: an entity's metadata.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutEntityMetadata implements Packet {
    public final int id;
    /**
     * Keeps the watcher itself, not the copy of its values that the server packet takes.
     */
    public final DataWatcher watcher;
    public final boolean all;

    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        this.id = id;
        this.watcher = watcher;
        this.all = all;
    }
}
