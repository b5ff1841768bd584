/*
 * Holds a single public static boolean, flag, shared program-wide.
 */
package net.evtetec.pncp;

public class Bypass {
	public static boolean flag;
}
