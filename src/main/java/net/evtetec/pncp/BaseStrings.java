/*
 * Declares an empty public class, with no members at all.
 */
package net.evtetec.pncp;

public class BaseStrings {
}
