/*
 * Holds a shared static boolean enabled and int value, starting at false and zero.
 */
package net.evtetec.pncp;

public class Settings {
	public static boolean enabled;
	public static int value;
}
