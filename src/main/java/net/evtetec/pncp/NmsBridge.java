/*
 * Declares an interface with no methods; implementing it adds no behaviour.
 */
package net.evtetec.pncp;

public interface NmsBridge {
}
