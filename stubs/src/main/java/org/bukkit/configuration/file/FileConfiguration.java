/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Values under dotted paths: "a.b" is the key b of the section a.
 */
public abstract class FileConfiguration {

    protected Map<String, Object> root = new LinkedHashMap<>();
    protected final Map<String, Object> defaults = new LinkedHashMap<>();

    public abstract void save(File file) throws IOException;

    /**
     * Ignores addDefault values, which Bukkit returns for an unset path.
     */
    public Object get(String path) {
        Object value = this.root;
        for (String key : path.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    /**
     * Creates the sections the path goes through; a null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = this.root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    public boolean isSet(String path) {
        return get(path) != null;
    }

    /**
     * The text of any value but a section, such as 1 or true written without quotes.
     */
    public String getString(String path) {
        Object value = get(path);
        return value == null || value instanceof Map ? null : String.valueOf(value);
    }

    /**
     * The texts of a list; an empty list where the path holds none.
     */
    public List<String> getStringList(String path) {
        Object value = get(path);
        // Every element becomes text here, even a nested map; Bukkit keeps only strings and
        // primitive wrappers.
        return value instanceof List ?
                ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) :
                new ArrayList<>();
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof Map;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        if (!(value instanceof Map)) {
            return null;
        }
        return deep -> ((Map<?, ?>) value).keySet().stream()
                .map(String::valueOf).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /**
     * A value that is written on save where the path holds none, once copyDefaults is on.
     */
    public void addDefault(String path, Object value) {
        this.defaults.put(path, value);
    }
}
