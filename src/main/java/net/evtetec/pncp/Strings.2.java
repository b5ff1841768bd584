package net.evtetec.pncp;

public class Strings extends StringBase{
	public Table table = new Table();
	/**
	 * Static, so shared by all instances; null until assigned.
	 */
	private static String keys[];
	private static String values[];
}
