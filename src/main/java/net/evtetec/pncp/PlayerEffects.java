/*
 * Declares three methods over a target and a displayTo player; teleport takes displayTo first,
 * then a location.
 */
package net.evtetec.pncp;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public interface PlayerEffects {
    public void playAnimation(Player target, Player displayTo);

    public void teleport(Player displayTo, Player target, Location location);

    public void sendMetadata(Player target, Player displayTo);
}
