/*
 * Defines three integer constants as a ProtocolLib IntEnum, exposed through one shared instance.
 */
package PNCP;

import com.comphenix.protocol.reflect.IntEnum;

public class StringKind extends IntEnum {
	public static final int FIRST = 0x0;
	public static final int SECOND = 0x1;
	public static final int THIRD = 0x2;

	/**
	 * Built once when the class loads; getInstance always returns this same object.
	 */
	private static final StringKind INSTANCE = new StringKind();

	public static StringKind getInstance() {
		return INSTANCE;
	}
}
