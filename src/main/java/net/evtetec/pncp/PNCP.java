/*
 * Groups shared static switches: a top-level active flag, one State instance holding ready, and
 * three nested holders of single booleans.
 */
package net.evtetec.pncp;

public class PNCP {
	public static boolean active;
	public static final State state = new State();

	public static class State {
		public boolean ready;
	}

	public static class SpawnFlags {
		public static boolean toggled;
	}

	public static class SpawnState {
		public static boolean countSpawns;
	}

	public static class NcpState {
		public static boolean active;
	}
}
