/*
 * Enumerates two kinds, BLOCK and MOVEMENT, with no fields or methods.
 */
package net.evtetec.pncp;

public enum MetaKind {
    BLOCK, MOVEMENT
}
