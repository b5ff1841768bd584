/*
 * Groups three string tables per instance with two static string arrays shared by every pool.
 */
package net.evtetec.pncp;

public class StringPool
extends BaseStrings
{
	/**
	 * Each pool builds its own three tables when constructed, so instances start with separate
	 * tables.
	 */
	public StringTable first = new StringTable();
	public StringTable second = new StringTable();
	public StringTable third = new StringTable();

	private static String[] TEXTS;


	private static String[] extra;
}
