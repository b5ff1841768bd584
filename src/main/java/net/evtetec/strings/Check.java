package net.evtetec.strings;

import net.evtetec.pncp.Meta;
import net.evtetec.pncp.PNCPPlugin;

import org.bukkit.event.Listener;

/**
 * A check, named by its Meta; its section of the config turns it off or makes it silent.
 */
public abstract class Check implements Listener {
    public String getName() {
        return getClass().getAnnotation(Meta.class).name();
    }

    public boolean isBypassed() {
        return !PNCPPlugin.getInstance().getConfig().getBoolean(getName() + ".enabled");
    }

    /**
     * A silent check flags without cancelling.
     */
    public boolean isSilent() {
        return PNCPPlugin.getInstance().getConfig().getBoolean(getName() + ".silent");
    }
}
