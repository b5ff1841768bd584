package PNCP;

/**
 * The server's teleport flags, by the same names.
 */
public enum TeleportFlag {
	X, Y, Z, Y_ROT, X_ROT
}
