package net.evtetec.pncp;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.ItemStack;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityEquipment;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.inventory.CraftItemStack;
import org.bukkit.entity.Player;

public class EquipmentSender implements ItemDisplay
{
	public static int counter;
	
	// Sends whoShows an equipment packet that puts the material in slot 3 of whoRequested;
	// a null material clears the slot with air.
	@Override
	public void showItem( Player whoRequested, Player whoShows, Material material )
	{
		EntityPlayer player = toHandle( whoRequested );
		
		try {
			PacketPlayOutEntityEquipment packet = new PacketPlayOutEntityEquipment();
			// The entity id comes from whoRequested, but the packet goes only to whoShows, so only
			// that viewer sees the change.
			setField( packet, fetch( "\u2038", 6 ), player.getId() );
			setField( packet, fetch( "\u203b", 7 ), 3 );
			ItemStack stack;
			String field = fetch( "\u203a", 8 );
			if ( material != null ) {
				stack = CraftItemStack.asNMSCopy( new org.bukkit.inventory.ItemStack( material ) );
			} else {
				stack = CraftItemStack.asNMSCopy( new org.bukkit.inventory.ItemStack( Material.AIR ) );
			}
			setField( packet, field, stack );
			((CraftPlayer) whoShows).getHandle().playerConnection.sendPacket( packet );
		} catch ( Exception caught ) {
			// Failures are only printed; because sending comes last, a failed field write sends
			// nothing.
			caught.printStackTrace();
		}
	}
}
