/*
 * ProtocolLib packet adapter whose only addition is a Key, set once at construction.
 */
package net.evtetec.pncp;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.ListenerPriority;
import com.comphenix.protocol.events.PacketAdapter;
import org.bukkit.plugin.Plugin;

class KeyedPacketAdapter extends PacketAdapter {
  final Key key;

  /**
   * Plugin, priority and packet types pass unchanged to PacketAdapter; only the key is kept here.
   */
  KeyedPacketAdapter(
      Key key, Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
    super(plugin, listenerPriority, types);
    this.key = key;
  }
}
