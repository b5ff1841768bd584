// Stand-in for ProtocolLib's BukkitConverters: converts a set element by element.
package com.comphenix.protocol.wrappers;

import java.util.HashSet;
import java.util.Set;

import com.comphenix.protocol.reflect.EquivalentConverter;

public class BukkitConverters {
    public static <T> EquivalentConverter<Set<T>> getSetConverter(Class<?> genericItemType, EquivalentConverter<T> itemConverter) {
        return new EquivalentConverter<Set<T>>() {
            @Override
            public Object getGeneric(Class<?> genericType, Set<T> specific) {
                Set<Object> generic = new HashSet<>();
                for (T item : specific) {
                    generic.add(itemConverter.getGeneric(genericItemType, item));
                }
                return generic;
            }

            @Override
            public Set<T> getSpecific(Object generic) {
                Set<T> specific = new HashSet<>();
                for (Object item : (Set<?>) generic) {
                    specific.add(itemConverter.getSpecific(item));
                }
                return specific;
            }
        };
    }
}
