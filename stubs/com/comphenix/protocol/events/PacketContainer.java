// Stand-in for ProtocolLib's PacketContainer: a new instance of the packet's server class, with
// modifiers over its fields.
package com.comphenix.protocol.events;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.reflect.EquivalentConverter;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.utility.MinecraftReflection;
import com.comphenix.protocol.wrappers.BlockPosition;
import com.comphenix.protocol.wrappers.WrappedChatComponent;

public class PacketContainer {
    private final Object handle;

    public PacketContainer(PacketType type) {
        try {
            handle = MinecraftReflection.getMinecraftClass(type.getClassName()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getClassName(), e);
        }
    }

    public Object getHandle() {
        return handle;
    }

    public StructureModifier<Object> getModifier() {
        return new StructureModifier<>(handle);
    }

    public StructureModifier<Double> getDoubles() {
        return getModifier().withType(double.class, null);
    }

    public StructureModifier<Float> getFloat() {
        return getModifier().withType(float.class, null);
    }

    public StructureModifier<BlockPosition> getBlockPositionModifier() {
        return getModifier().withType(MinecraftReflection.getMinecraftClass("BlockPosition"), BlockPosition.getConverter());
    }

    /** Chat lines, kept by the server as JSON text. */
    public StructureModifier<WrappedChatComponent[]> getChatComponentArrays() {
        // This stub matches fields of type String[] holding JSON text, whereas ProtocolLib's
        // method works on arrays of the server's chat component class; here each line converts
        // through WrappedChatComponent's JSON.
        return getModifier().withType(String[].class, new EquivalentConverter<WrappedChatComponent[]>() {
            @Override
            public Object getGeneric(Class<?> genericType, WrappedChatComponent[] specific) {
                String[] json = new String[specific.length];
                for (int i = 0; i < json.length; i++) {
                    json[i] = specific[i].getJson();
                }
                return json;
            }

            @Override
            public WrappedChatComponent[] getSpecific(Object generic) {
                String[] json = (String[]) generic;
                WrappedChatComponent[] lines = new WrappedChatComponent[json.length];
                for (int i = 0; i < lines.length; i++) {
                    lines[i] = WrappedChatComponent.fromJson(json[i]);
                }
                return lines;
            }
        });
    }
}
