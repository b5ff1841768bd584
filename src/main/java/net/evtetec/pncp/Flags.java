package net.evtetec.pncp;

/**
 * The static flags are shared; each instance carries the angle a StringTask turns.
 */
public class Flags {
	public static boolean n;
	public static boolean skipChecks;

	int angle;
	boolean paused;

	boolean isPaused() {
		return paused;
	}
}
