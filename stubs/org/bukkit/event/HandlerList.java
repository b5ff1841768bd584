// Stand-in for Bukkit's HandlerList: each event type names one; the stand-in plugin manager
// dispatches by the handler's parameter type instead.
package org.bukkit.event;

public class HandlerList {
}
