package net.evtetec.pncp;

public class StringTable extends TableBase {

	public TableHelper helper = new TableHelper(this);
	public TableCache cache = new TableCache();
	/**
	 * Static, so keys and table are shared by every StringTable instance.
	 */
	private static String[] keys;
	private static String[] table;
}
