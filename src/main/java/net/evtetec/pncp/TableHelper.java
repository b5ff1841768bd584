/*
 * Wraps one StringTable, fixed at construction and kept in a package-visible field.
 */
package net.evtetec.pncp;

public class TableHelper {
	final StringTable table;

	public TableHelper(StringTable table) {
		this.table = table;
	}
}
