// Stand-in for Bukkit's YamlConfiguration: values at dotted paths in nested YAML sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration configuration = new YamlConfiguration();
        // A parse error or a non-map top level throws here, where Bukkit logs it and returns an
        // empty configuration.
        Map<String, Object> loaded = new Yaml().load(reader);
        if (loaded != null) {
            configuration.root = loaded;
        }
        return configuration;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> section(String[] keys, boolean create) {
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1 && section != null; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map) && create) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = child instanceof Map ? (Map<String, Object>) child : null;
        }
        return section;
    }

    private Object get(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = section(keys, false);
        return section == null ? null : section.get(keys[keys.length - 1]);
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    /**
     * A null value is stored here, where Bukkit removes the key.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        section(keys, true).put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }
}
