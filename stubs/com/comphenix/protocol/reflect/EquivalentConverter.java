// Stand-in for ProtocolLib's EquivalentConverter: turns a server value into its wrapper and back.
package com.comphenix.protocol.reflect;

public interface EquivalentConverter<T> {
    Object getGeneric(Class<?> genericType, T specific);

    T getSpecific(Object generic);
}
