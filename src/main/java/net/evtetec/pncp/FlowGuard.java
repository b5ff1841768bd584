/*
 * Holds one public static int, flag, open to any class to change.
 */
package net.evtetec.pncp;

public class FlowGuard {
	public static int flag;
}
