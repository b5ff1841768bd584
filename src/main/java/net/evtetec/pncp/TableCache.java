/*
 * Declares an empty public class with no fields or methods.
 */
package net.evtetec.pncp;

public class TableCache {
}
