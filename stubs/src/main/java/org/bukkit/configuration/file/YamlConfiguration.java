/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A configuration read from and written to a YAML file through SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    /**
     * Reads the file; a missing or empty one gives an empty configuration.
     */
    @SuppressWarnings("unchecked")
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Object data = new Yaml().load(reader);
                if (data instanceof Map) {
                    configuration.root = (Map<String, Object>) data;
                }
            } catch (IOException e) {
                // Bukkit logs a read or parse failure and returns the empty configuration; this
                // stub throws.
                throw new UncheckedIOException(e);
            }
        }
        return configuration;
    }

    public YamlConfigurationOptions options() {
        return this.options;
    }

    @Override
    public void save(File file) throws IOException {
        if (this.options.copyDefaults) {
            this.defaults.forEach((path, value) -> {
                if (!isSet(path)) {
                    set(path, value);
                }
            });
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            if (this.options.header != null) {
                for (String line : this.options.header.split("\n")) {
                    writer.write("# " + line + "\n");
                }
            }
            new Yaml(dumperOptions).dump(this.root, writer);
        }
    }
}
