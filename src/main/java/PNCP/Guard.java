/*
 * Holds one public static boolean, active, which any class can read or set.
 */
package PNCP;

public class Guard {
	public static boolean active;
}
