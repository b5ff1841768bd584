// Stand-in for Minecraft's DataWatcher: an entity's metadata, by name.
package net.minecraft.server.v1_9_R1;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {
    public final Map<String, Object> values = new HashMap<>();
}
