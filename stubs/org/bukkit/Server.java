// Stand-in for Bukkit's Server: the calls the plug-in makes on the running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
    Player getPlayerExact(String name);

    ConsoleCommandSender getConsoleSender();

    PluginManager getPluginManager();
}
