/*
 * Static holder with no methods: five File handles, a YAML language configuration, a public
 * counter and two string arrays.
 */
package net.evtetec.pncp;
import java.io.File;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
    private static File primaryFile;
    private static File backupFile;
    public static File exportFile;
    private static File tempFile;
    private static File languageFile;

    /**
     * Public and static, so any class can read or replace it; it stays null until something
     * assigns it.
     */
    public static YamlConfiguration languageConfig;

    public static int counter;

    private static String[] stringTable;
    private static String[] stringCache;
}
