/*
 * Holds one public static int, mode, starting at Java's default zero.
 */
package net.evtetec.pncp;

public class RuntimeFlags {
	public static int mode;
}
