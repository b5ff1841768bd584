package PNCP;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.events.PacketContainer;
import com.comphenix.protocol.reflect.StructureModifier;
import com.comphenix.protocol.utility.MinecraftReflection;
import com.comphenix.protocol.wrappers.BukkitConverters;
import com.comphenix.protocol.wrappers.EnumWrappers;

import java.util.Set;

/**
 * Typed view of the server's POSITION packet; every getter and setter reads or writes the wrapped
 * container.
 */
public class PositionPacket extends AbstractPacket {
	public static final PacketType TYPE = PacketType.Play.Server.POSITION;
	private static String[] decryptCache;
	private static final Class<?> flagClass;

	static {
		String decrypted = unmask(decrypt("\u3882\u3889\u38d9\u389b\u38a2\u38ae\u3881\u38d0\u3898\u388d\u3899\u3888\u38ce\u389d\u3888\u38a7\u3884\u38cb\u38a1\u3889\u38b2\u3894\u38cb", 0));
		// Resolved once at class load, with the array naming an alias to try. An exception here
		// fails class initialization, and every later use of this class fails with it.
		flagClass = MinecraftReflection.getMinecraftClass(decrypted.intern(),
				new String[] { unmask(decrypt("\u3897\u3886\u38cf\u389d\u3897\u38b6\u38b0\u38c5\u389c\u3886\u3882\u3898\u38d6\u38a8\u3897\u38bb\u389f\u38cb\u388e\u388a\u38bd\u38d7\u38fd\u388c\u389b\u38b3\u38ac\u38d9\u3888\u3892\u38bc\u388b\u38da\u38b1\u38b8\u3881\u38b2\u38e4\u38a1\u38a5\u38a9\u38a3\u38e5\u38b9\u38a9", 1)).intern() });
	}

	public PositionPacket() {
		super(new PacketContainer(TYPE), TYPE);
		// Give every field a default so a new packet can be read or sent before all setters have
		// run.
		handle.getModifier().writeDefaults();
	}

	public PositionPacket(final PacketContainer packet) {
		super(packet, TYPE);
	}

	/**
	 * Retrieve the new x coordinate.
	 * 
	 * @return The new x coordinate.
	 */
	public double getX() {
		// Double fields 0, 1 and 2 are x, y and z in field order; the setters use the same
		// indexes.
		return handle.getDoubles().read(0);
	}

	/**
	 * Set the new x coordinate.
	 * 
	 * @param value - the new x coordinate.
	 */
	public void setX(final double value) {
		handle.getDoubles().write(0, value);
	}

	/**
	 * Retrieve the new y coordinate.
	 * 
	 * @return The new y coordinate.
	 */
	public double getY() {
		return handle.getDoubles().read(1);
	}

	/**
	 * Set the new y coordinate.
	 * 
	 * @param value - the new y coordinate.
	 */
	public void setY(final double value) {
		handle.getDoubles().write(1, value);
	}

	/**
	 * Retrieve the new z coordinate.
	 * 
	 * @return The new z coordinate.
	 */
	public double getZ() {
		return handle.getDoubles().read(2);
	}

	/**
	 * Set the new z coordinate.
	 * 
	 * @param value - the new z coordinate.
	 */
	public void setZ(final double value) {
		handle.getDoubles().write(2, value);
	}

	/**
	 * Retrieve the new yaw.
	 * 
	 * @return The new yaw.
	 */
	public float getYaw() {
		// Float field 0 is yaw and field 1 is pitch.
		return handle.getFloat().read(0);
	}

	/**
	 * Set the new yaw.
	 * 
	 * @param value - the new yaw.
	 */
	public void setYaw(final float value) {
		handle.getFloat().write(0, value);
	}

	/**
	 * Retrieve the new pitch.
	 * 
	 * @return The new pitch.
	 */
	public float getPitch() {
		return handle.getFloat().read(1);
	}

	/**
	 * Set the new pitch.
	 * 
	 * @param value - the new pitch.
	 */
	public void setPitch(final float value) {
		handle.getFloat().write(1, value);
	}

	/**
	 * Retrieve a modifier for the set of teleport flags.
	 * 
	 * @return a {@link StructureModifier} with {@link TeleportFlag} values.
	 */
	@SuppressWarnings("unchecked")
	private StructureModifier<Set<TeleportFlag>> getFlagsModifier() {
		// Converts each set element between flagClass constants and TeleportFlag. The cast through
		// a wildcard is needed because withType is not typed to the set's element type.
		return (StructureModifier<Set<TeleportFlag>>) (StructureModifier<?>) handle.getModifier().withType(Set.class,
				BukkitConverters.getSetConverter(flagClass, EnumWrappers.getGenericConverter(TeleportFlag.class)));
	}

	/**
	 * Retrieve the set of teleport flags.
	 * 
	 * @return The set of teleport flags.
	 */
	public Set<TeleportFlag> getFlags() {
		return getFlagsModifier().read(0);
	}

	/**
	 * Set or replace the set of teleport flags.
	 * 
	 * @param value - new set of teleport flags.
	 */
	public void setFlags(final Set<TeleportFlag> value) {
		getFlagsModifier().write(0, value);
	}

	// Second pass over a decoded constant: XOR with a repeating five-value mask.
	private static String unmask(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The mask cycles by position, so index 7 uses 7 % 5 = 2, mask 114.
			switch (i % 5) {
			case 0:
				mask = 27;
				break;
			case 1:
				mask = 58;
				break;
			case 2:
				mask = 114;
				break;
			case 3:
				mask = 41;
				break;
			default:
				mask = 42;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars);
	}

	// Decodes an encoded string constant; the cache is only consulted, never filled here.
	private static String decrypt(String encrypted, int cacheSlot) {
		// The first call only allocates the two slots. After that, cacheSlot must be 0 or 1.
		if (decryptCache == null) {
			decryptCache = new String[2];
		} else {
			String cached = decryptCache[cacheSlot];
			if (cached != null)
				return cached;
		}

		// This sum wraps around in int arithmetic, and the result is constant.
		int key = 371699914 + 52451121 + 289293891 + 171892507 + 249343714;
		int len = encrypted.length();
		// The output matches the input length; after this line, len holds the last index.
		char[] out = new char[len--];
		int prev = len;
		int pos = len;
		while (true) {
			pos--;
			int idx = pos;
			char c;
			if (idx < 0) {
				c = encrypted.charAt(0);
			} else {
				pos++;
				c = encrypted.charAt(pos);
			}
			int mixed = idx ^ c ^ (prev - 1);
			idx--;
			int value = mixed ^ idx;
			switch ((char) mixed) {
			case 'a':
				value = 0x61 ^ key;
				break;
			case 'k':
				value = 0x6b ^ key;
				break;
			case 't':
				value = 0x74 ^ key;
				break;
			default:
				value ^= idx ^ (key ^ 0x43a1e4e7);
				break;
			}
			if (idx < -2)
				break;
			if (idx < -1) {
				mixed = pos;
				pos = 1;
			}
			out[idx++ + 2] = (char) (value ^ pos);
			if (idx < 0)
				pos = mixed;
			int before = pos--;
			if (prev > before)
				out[idx + 1] = (char) (pos ^ idx ^ out[prev]);
			prev = idx;
		}
		return new String(out);
	}
}
