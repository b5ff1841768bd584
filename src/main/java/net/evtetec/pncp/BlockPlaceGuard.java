package net.evtetec.pncp;

import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceGuard extends ProtectionBase {
	@EventHandler
	public void onBlockPlace(final BlockPlaceEvent event) {
		
		if (isBypassed())
				return;
		


		final Player player = event.getPlayer();

		final PlayerData data = PNCPPlugin.getInstance().getData(player);
		if (data == null)
			return;

		if (data.isExempt(this))
			return;

		final BlockFace targetFace = player.getTargetBlock(null, 6)
				.getFace(event.getBlockAgainst());
		final BlockFace placedFace = event.getBlock().getFace(
				event.getBlockAgainst());

		boolean flagged = false;

		// Only blocks placed below the player's feet are checked.
		if (event.getBlockPlaced().getY() < player.getLocation().getY()) {

			if (targetFace != placedFace) {
				if (targetFace == null) {
					return;
				}
				if (placedFace == null) {
					return;
				}

				if (faceMismatches.get(player) >= 2) {
					flagged = true;
					data.flag(this, flagReasons[0]);
					faceMismatches.set(player, Integer.valueOf(0));
				}
				faceMismatches.add(player, 1);
			} else {
				faceMismatches.set(player, Integer.valueOf(0));
			}

			if (!flagged) {
				if (targetFace == BlockFace.SELF) {
					if (selfFacePlacements.get(player) >= 2) {
						flagged = true;
						data.flag(this, flagReasons[1]);
						selfFacePlacements.update(player, 1);
					}
					selfFacePlacements.set(player, Integer.valueOf(1));
				} else {
					selfFacePlacements.set(player, Integer.valueOf(0));
				}
			}

			if (flagged) {
				violations.add(player, 1);
			}
		}

		if (flagged) {
			PNCPPlugin.getInstance().reportViolation(player,
					violations.get(player).intValue(), player.getLocation());
		}

		if (isCancelSkipped()) {
			return;
		}

		// The placement is never cancelled here; an earlier cancellation is cleared.
		event.setCancelled(false);

	}
}
