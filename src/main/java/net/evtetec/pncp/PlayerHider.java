/*
 * Applies the NmsHandler actions to the server's internal player objects, converting Bukkit
 * players with toNmsPlayer and sending packets directly on a player's connection. Both methods
 * read the shared static flag: while it is zero they return early when no internal player is
 * found, and while it is nonzero that check is passed over.
 */
package net.evtetec.pncp;

import static net.evtetec.pncp.PlayerAccess.toNmsPlayer;
import java.util.Random;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R1.PlayerConnection;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PlayerHider implements NmsHandler {

    // Hides target from viewer: removes it from the tab list, then destroys its entity on the client
    @Override
    public void hidePlayer(Player viewer, Player target)
    {
        EntityPlayer entityplayer = toNmsPlayer(target);
        // Viewer is cast straight to CraftPlayer, so any other Player implementation throws
        // ClassCastException here.
        PlayerConnection playerconnection = ((CraftPlayer)viewer).getHandle().playerConnection;
        // Each path through the loop breaks or returns, so it runs at most once.
        do {
            if (flag != 0)
            {
                break;
            }
            if (entityplayer == null)
            {
                return;
            }
            playerconnection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, new EntityPlayer[] {
                entityplayer
            }));
            break;
        } while (true);
        // Only the viewer's client receives this, so other clients keep seeing target.
        playerconnection.sendPacket(new PacketPlayOutEntityDestroy(new int[] {
            entityplayer.getId()
        }));
    }

    // Sets the player's health to a random value from 1 to 19 and pushes it to the client
    @Override
    public void resetHealth(Player player)
    {
        EntityPlayer entityplayer = toNmsPlayer(player);
        do
        {
            if (flag != 0)
            {
                break;
            }
            if (entityplayer == null)
            {
                return;
            }
            // nextInt(19) gives 0 to 18, so 0 becomes 1 and 18 becomes 19.
            entityplayer.setHealth((new Random()).nextInt(19) + 1);
            break;
        } while (true);
        entityplayer.triggerHealthUpdate();
    }

    /**
     * Public and static, so one value governs both methods for every caller.
     */
    public static int flag;

}
