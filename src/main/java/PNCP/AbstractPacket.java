package PNCP;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;

/**
 * Base of the typed packet views: holds the wrapped container.
 */
public abstract class AbstractPacket {
	protected final PacketContainer handle;

	protected AbstractPacket(PacketContainer handle, PacketType type) {
		this.handle = handle;
	}
}
