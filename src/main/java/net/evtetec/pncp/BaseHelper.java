/*
 * Declares an empty public class with no state or behaviour.
 */
package net.evtetec.pncp;

public class BaseHelper {
}
