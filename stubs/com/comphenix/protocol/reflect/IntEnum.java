// Stand-in for ProtocolLib's IntEnum: maps a subclass's public int constants to their names.
package com.comphenix.protocol.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class IntEnum {
    protected final Map<Integer, String> names = new HashMap<>();

    protected IntEnum() {
        for (Field field : getClass().getFields()) {
            if (field.getType() == int.class && Modifier.isStatic(field.getModifiers())) {
                try {
                    names.put(field.getInt(null), field.getName());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
