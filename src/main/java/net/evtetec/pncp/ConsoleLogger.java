/*
 * Sends each message to the server console with the plugin prefix, whatever the enabled switch
 * holds.
 */
package net.evtetec.pncp;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

public class ConsoleLogger 
{  
    private static ConsoleCommandSender console = Bukkit.getConsoleSender();
    public static boolean enabled;
	
	 
    public static void log(String msg)
    {
    	console.sendMessage (PNCPPlugin.prefix + msg);
    	// This check comes after sending, so disabled logging still prints.
    	if(!enabled)
    	{
	    	return;
    	}
    	
    	// each enabled log call flips the shared state flag
    	PNCP.NcpState.active = !PNCP.NcpState.active;
    }
}
