// Stand-in for Minecraft's PlayerConnection: keeps the packets sent to the client, in order.
package net.minecraft.server.v1_9_R1;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
    public final List<Packet> sent = new ArrayList<>();

    public void sendPacket(Packet packet) {
        sent.add(packet);
    }
}
