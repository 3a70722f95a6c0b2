/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plug-in's plugin.yml says.
 */
public final class PluginDescriptionFile {

    private final Map<String, Object> map;

    public PluginDescriptionFile(InputStream stream) {
        this.map = new Yaml().load(stream);
    }

    public String getName() {
        // A missing key gives the text null; Bukkit rejects plugin.yml without name, version or
        // main.
        return String.valueOf(this.map.get("name"));
    }

    public String getVersion() {
        return String.valueOf(this.map.get("version"));
    }

    public String getFullName() {
        return getName() + " v" + getVersion();
    }

    public String getMain() {
        return String.valueOf(this.map.get("main"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        return (List<String>) this.map.getOrDefault("authors", Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) this.map.getOrDefault("commands", Collections.emptyMap());
    }

    /**
     * Each permission with its properties, such as {@code default}.
     */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getPermissions() {
        return (Map<String, Map<String, Object>>) this.map.getOrDefault("permissions", Collections.emptyMap());
    }
}
