package it.dorvirex.unbreakableanvils.config;

import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file of the data folder. A file that exists is read as it is; a missing one gets the
 * defaults of createDefault() and is saved at once, so that they stand on disk.
 */
public abstract class Config {

    protected FileConfiguration fileConfiguration;
    private File file;

    public Config(File file) {
        this.file = file;
        // A missing or unreadable file loads as an empty configuration rather than failing.
        this.fileConfiguration = YamlConfiguration.loadConfiguration(file);

        // Defaults are written only for a missing file; an existing file that lacks some keys is
        // not filled in.
        if (!file.exists()) {
            this.createDefault();
            try {
                this.save();
            } catch (IOException e) {
                // The defaults still hold in memory for this run
                CommonsHelper.consoleInfo("Could not create " + file.getName() + "! Here's the stacktrace:");
                e.printStackTrace();
            }
        }
    }

    protected abstract void createDefault();

    public void set(String path, Object value) {
        // Changes memory only; the file changes on save().
        this.fileConfiguration.set(path, value);
    }

    public String getString(String path) {
        // Null for a path that is not set.
        return this.fileConfiguration.getString(path);
    }

    public List<String> getList(String path) {
        // An empty list, not null, for a path that is not set.
        return this.fileConfiguration.getStringList(path);
    }

    public void save() throws IOException {
        this.fileConfiguration.save(this.file);
    }
}
