/*
 * Checks each block placement below the player's feet by comparing two faces: the face the
 * looked-at block (within 6 blocks) shares with the clicked block, and the face the placed block
 * shares with it. Consecutive face mismatches, or consecutive looks at the clicked block itself,
 * are counted per player. Enough of either flags the player, adds a violation, reports it and
 * cancels the placement unless silent.
 */
package net.evtetec.pncp;

import net.evtetec.strings.Check;
import net.evtetec.strings.PlayerCounts;

import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

@Meta(name = "BlockPlace", kind = MetaKind.BLOCK)
public class BlockPlaceGuard extends Check {
	final PlayerCounts faceMismatches = new PlayerCounts();
	final PlayerCounts selfFacePlacements = new PlayerCounts();
	final PlayerCounts violations = new PlayerCounts();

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
				// A null face means the blocks aren't adjacent; the method then returns without
				// changing any counter or the event.
				if (targetFace == null) {
					return;
				}
				if (placedFace == null) {
					return;
				}

				// The count is read before the increment, so the third consecutive mismatch flags
				// and resets to 0. The increment then leaves 1, so later ones flag every second
				// time.
				if (faceMismatches.getCount(player) >= 2) {
					flagged = true;
					data.flag(this, StringTable.table[0]);
					faceMismatches.setCount(player, 0);
				}
				faceMismatches.increment(player, 1);
			} else {
				faceMismatches.setCount(player, 0);
			}

			// The SELF check is skipped after a mismatch flag, so one placement adds at most one
			// violation.
			if (!flagged) {
				if (targetFace == BlockFace.SELF) {
					// After a flag, decrement then increment keep the count at 2, so each further
					// consecutive SELF target flags again.
					if (selfFacePlacements.getCount(player) >= 2) {
						flagged = true;
						data.flag(this, StringTable.table[1]);
						selfFacePlacements.decrement(player, 1);
					}
					selfFacePlacements.increment(player, 1);
				} else {
					selfFacePlacements.setCount(player, 0);
				}
			}

			if (flagged) {
				violations.increment(player, 1);
			}
		}

		if (flagged) {
			PNCPPlugin.getInstance().reportViolation(player,
					violations.getCount(player), player.getLocation());
		}

		// Silent mode still counts and reports but never cancels.
		if (isSilent()) {
			return;
		}

		// A flagged placement is cancelled; any other is left as it was.
		event.setCancelled(event.isCancelled() || flagged);

	}
}
