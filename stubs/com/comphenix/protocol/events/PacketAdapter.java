// Stand-in for ProtocolLib's PacketAdapter: a plug-in's listener for some packet types.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;

import org.bukkit.plugin.Plugin;

public abstract class PacketAdapter {
    protected final Plugin plugin;
    protected final ListenerPriority priority;
    protected final PacketType[] types;

    public PacketAdapter(Plugin plugin, ListenerPriority priority, PacketType... types) {
        this.plugin = plugin;
        this.priority = priority;
        this.types = types;
    }
}
