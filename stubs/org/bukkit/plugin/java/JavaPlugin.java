// Stand-in for Bukkit's JavaPlugin: a plug-in with its plugin.yml and its bundled config.yml.
package org.bukkit.plugin.java;

import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private YamlConfiguration config;

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            // Reads only the jar's config.yml, whereas Bukkit reads the data folder copy and falls
            // back to this.
            config = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml")));
        }
        return config;
    }

    @Override
    public void onEnable() {
    }
}
