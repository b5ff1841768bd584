package net.evtetec.pncp;

import static net.evtetec.pncp.PlayerAccess.toNmsPlayer;
import java.util.Random;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PacketPlayOutAnimation;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

// Sends animation packets of one player to another.
public class SwingSender implements PlayerAction {

	/**
	 * Shared by every instance; any nonzero value sends the packets of both swing methods back to
	 * the sender.
	 */
	public static int state;

	@Override
	public void swingArm(Player sender, Player target) {
		EntityPlayer nmsSender = toNmsPlayer(sender);
		EntityPlayer receiver = nmsSender;
		// While state is set, the packet goes back to the sender instead of the target
		if (state == 0) {
			if (receiver == null)
				return;
			// The target must be a CraftPlayer, or this cast throws ClassCastException.
			receiver = ((CraftPlayer) target).getHandle();
		}
		// The animated entity is always the sender, whichever player receives the packet.
		receiver.playerConnection.sendPacket(new PacketPlayOutAnimation(nmsSender,0));
	}

	@Override
	public void swingArmRandom(Player sender, Player target) {
		EntityPlayer nmsSender = toNmsPlayer(sender);
		EntityPlayer receiver = nmsSender;
		// While state is set, the packet goes back to the sender instead of the target
		if (state == 0) {
			if (receiver == null)
				return;
			receiver = ((CraftPlayer) target).getHandle();
		}
		receiver.playerConnection.sendPacket(new PacketPlayOutAnimation(nmsSender,4 + new Random().nextInt(2)));
	}
}
