// Stand-in for ProtocolLib's EnumWrappers: converts between a server enum and a wrapper enum by
// constant name.
package com.comphenix.protocol.wrappers;

import com.comphenix.protocol.reflect.EquivalentConverter;

public class EnumWrappers {
    public static <T extends Enum<T>> EquivalentConverter<T> getGenericConverter(Class<T> specificType) {
        return new EquivalentConverter<T>() {
            @Override
            @SuppressWarnings({ "unchecked", "rawtypes" })
            public Object getGeneric(Class<?> genericType, T specific) {
                return Enum.valueOf((Class) genericType, specific.name());
            }

            @Override
            public T getSpecific(Object generic) {
                return Enum.valueOf(specificType, ((Enum<?>) generic).name());
            }
        };
    }
}
