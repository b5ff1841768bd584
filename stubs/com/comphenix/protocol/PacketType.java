// Stand-in for ProtocolLib's PacketType: a packet type, named by its server class.
package com.comphenix.protocol;

public class PacketType {
    private final String className;

    private PacketType(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public static class Play {
        public static class Server {
            public static final PacketType POSITION = new PacketType("PacketPlayOutPosition");
            public static final PacketType UPDATE_SIGN = new PacketType("PacketPlayOutUpdateSign");
        }
    }
}
