// Stand-in for ProtocolLib's StructureModifier: reads and writes an object's fields of one type
// by index, through an optional converter.
package com.comphenix.protocol.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StructureModifier<T> {
    private final Object target;
    private final List<Field> fields;
    private final EquivalentConverter<T> converter;

    public StructureModifier(Object target) {
        this(target, new ArrayList<>(), null);
        for (Field field : target.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
    }

    private StructureModifier(Object target, List<Field> fields, EquivalentConverter<T> converter) {
        this.target = target;
        this.fields = fields;
        this.converter = converter;
    }

    @SuppressWarnings("unchecked")
    public T read(int index) {
        try {
            Object value = fields.get(index).get(target);
            return converter == null ? (T) value : value == null ? null : converter.getSpecific(value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public StructureModifier<T> write(int index, T value) {
        Field field = fields.get(index);
        try {
            field.set(target, converter == null || value == null ? value : converter.getGeneric(field.getType(), value));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The fields whose values the given type holds, seen through the converter. */
    public <R> StructureModifier<R> withType(Class<?> fieldType, EquivalentConverter<R> converter) {
        List<Field> matching = new ArrayList<>();
        for (Field field : fields) {
            if (fieldType.isAssignableFrom(field.getType())) {
                matching.add(field);
            }
        }
        return new StructureModifier<>(target, matching, converter);
    }

    /** Gives every empty set or array field an empty value. */
    public StructureModifier<T> writeDefaults() {
        // In this stub only null fields whose type accepts a HashSet, or that are arrays, get a
        // value, and all other null fields stay null; ProtocolLib's writeDefaults also fills other
        // non-primitive fields with defaults.
        try {
            for (Field field : fields) {
                if (field.get(target) != null) {
                    continue;
                }
                if (field.getType().isAssignableFrom(HashSet.class)) {
                    field.set(target, new HashSet<>());
                } else if (field.getType().isArray()) {
                    field.set(target, Array.newInstance(field.getType().getComponentType(), 0));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
