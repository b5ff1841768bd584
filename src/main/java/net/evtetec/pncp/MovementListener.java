/*
 * Watches player movement and flags a player whose height rises by more than 0.5 in one move event
 * while gliding. It keeps a per-player count of consecutive steep climbs, passes that count to the
 * violation report, and clears it on any other upward move.
 */
package net.evtetec.pncp;

import net.evtetec.strings.Check;
import net.evtetec.strings.PlayerCounts;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

@Meta(name = "Glide", kind = MetaKind.MOVEMENT)
public class MovementListener extends Check {

	/**
	 * Per-player count of consecutive steep gliding climbs; downward or level moves leave it
	 * unchanged.
	 */
	PlayerCounts steepClimbs = new PlayerCounts();

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		if (isBypassed())
			return;
		Player player = event.getPlayer();
		PlayerData data = PNCPPlugin.getInstance().getData(player);
		if (Bypass.flag) {
			data.isExempt(this);
			data.flag(this, "");
			steepClimbs.increment(player, 1);
			steepClimbs.setCount(player, 0);
			return;
		}
		if (data == null || data.isExempt(this))
			return;
		if (player.isFlying())
			return;
		double fromY = event.getFrom().getY();
		double toY = event.getTo().getY();
		// only upward movement is checked
		if (fromY >= toY)
			return;
		if (player.isGliding()) {
			double rise = toY - fromY;
			if (rise > 0.5D) {
				// The count is read before it is incremented, so the first steep climb reports 0
				// and the next one reports 1.
				boolean exceeded = PNCPPlugin.getInstance().reportViolation(player, steepClimbs.getCount(player), player.getLocation());
				data.flag(this, "");
				// The event is cancelled only when not silent, and an event that is already
				// cancelled stays cancelled even if the report returns false.
				if (!isSilent())
					event.setCancelled(event.isCancelled() || exceeded);
				steepClimbs.increment(player, 1);
				return;
			}
		}
		// not a gliding climb: reset the counter
		steepClimbs.setCount(player, 0);
	}
}
