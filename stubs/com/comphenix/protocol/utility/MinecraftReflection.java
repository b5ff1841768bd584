// Stand-in for ProtocolLib's MinecraftReflection: finds a class of the running server's
// Minecraft package by its name or an alias.
package com.comphenix.protocol.utility;

import org.bukkit.Bukkit;

public class MinecraftReflection {
    public static Class<?> getMinecraftClass(String className, String... aliases) {
        String craftPackage = Bukkit.getServer().getClass().getPackage().getName();
        String minecraftPackage = "net.minecraft.server" + craftPackage.substring(craftPackage.lastIndexOf('.'));
        try {
            return Class.forName(minecraftPackage + "." + className);
        } catch (ClassNotFoundException e) {
            for (String alias : aliases) {
                try {
                    return Class.forName(minecraftPackage + "." + alias);
                } catch (ClassNotFoundException ignored) {
                    // try the next alias
                }
            }
            throw new IllegalArgumentException("No Minecraft class " + className, e);
        }
    }
}
