package net.evtetec.pncp;

/**
 * Has no methods, so implementing it only enables instanceof checks.
 */
public interface NpcMarker {
    //Marker interface to indicate an entity is an NPC
}
