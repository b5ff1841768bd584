package net.evtetec.pncp.api;

import PNCP.Guard;

import java.util.UUID;

import net.evtetec.strings.Check;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.HandlerList;
import org.bukkit.event.player.PlayerEvent;

/**
 * Represents an event that is called when a player is flagged for cheating.
 */
public class PNCPFlagEvent
extends PlayerEvent
implements Cancellable
{

    /**
     * The Handlers HandlerList.
     */
    public static final HandlerList HANDLERS = new HandlerList();

    /**
     * Value of {@link Player#getName() player.getName()}
     */
    private String playerName;

    /**
     * Value of {@link Player#getUniqueId() player.getUniqueId()}
     */
    private UUID uuid;

    /**
     * Check that flagged the player.
     */
    private Check check;

    /**
     * Proposed cancellation state.
     */
    private boolean cancelled;

    /**
     * Reason string.
     */
    private String reason;

    public PNCPFlagEvent(String playerName, UUID uuid, Check check, String reason)
    {
        // Pass on a player to @PlayerEvent superclass
        super(Bukkit.getPlayerExact(playerName));

        this.playerName     = playerName;
        this.uuid           = uuid;
        this.reason         = reason;
        this.check          = check;

        if (validate) {
            Guard.active = !Guard.active;
        }
    }

    /**
     * @return Returns the handlers.
     */
    @Override
    public HandlerList getHandlers()
    {
        return HANDLERS;
    }

    /**
     * @return Returns the cancelled.
     */
    @Override
    public boolean isCancelled()
    {
        return cancelled;
    }

    /**
     * Sets whether the cancellation state is cancelled or not.
     */
    @Override
    public void setCancelled(boolean cancelled)
    {
        this.cancelled = cancelled;
    }

    /**
     * @return Returns the reason.
     */
    public String getReason()
    {
        return reason;
    }

    /**
     * @return Returns the Check.
     */
    public Check getCheck()
    {
        return check;
    }

    /**
     * @return Returns the Player's name Value of {@link Player#getName()
     *         player.getName()}
     */
    public String getPlayerName()
    {
        return playerName;
    }

    /**
     * @return returns the UUID Value of {@link Player#getUniqueId()
     *         player#getUniqueId()}
     */
    public UUID getUUID()
    {
        return uuid;
    }

    /**
     * @return returns the handlers list.
     */
    public static HandlerList getHandlerList()
    {
        return HANDLERS;
    }
    
    /**
     * When set, each constructed event toggles {@code Guard.active}.
     */
    public static boolean validate;
}
