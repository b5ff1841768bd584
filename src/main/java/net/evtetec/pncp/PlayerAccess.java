package net.evtetec.pncp;

import java.lang.reflect.Field;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerAccess
		implements NmsBridge {
	// When non-zero, players are cast to CraftPlayer without a type check.
	public static int skipTypeCheck;

	static void setField(Object object,
			String name, Object value) throws Exception {
		Class<?> clazz = object.getClass();
		// Only fields declared on the object's own runtime class are found, not inherited ones;
		// the name is used as given.
		Field field = clazz.getDeclaredField(name);
		field.setAccessible(true);
		field.set(object, value);
	}

	public static EntityPlayer toNmsPlayer(Player player) {
		if (skipTypeCheck != 0 || player instanceof CraftPlayer) {
			return ((CraftPlayer) player).getHandle();
		}
		// Non-CraftPlayer players give null while the type check is on, so callers must handle
		// null.
		return null;
	}
}
