/*
 * Holds one public static int, flag, which any class can read or set.
 */
package PNCP;

public class Constants {
	public static int flag;
}
