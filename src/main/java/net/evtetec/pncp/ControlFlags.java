/*
 * Holds two shared static settings: an int mode and a boolean skipChecks.
 */
package net.evtetec.pncp;

public class ControlFlags {
	public static int mode;
	public static boolean skipChecks;
}
