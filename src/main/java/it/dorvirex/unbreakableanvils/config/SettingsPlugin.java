/*
 * Reads the two plugin settings from ConfigPlugin into typed fields on each reload and exposes
 * them through getters.
 */
package it.dorvirex.unbreakableanvils.config;

import static it.dorvirex.unbreakableanvils.config.ConfigPlugin.ANVILS_PER_PLAYER;
import static it.dorvirex.unbreakableanvils.config.ConfigPlugin.ARE_ALL_ANVILS_SERVER_OWNED;

import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import java.io.File;

public class SettingsPlugin extends Settings<ConfigPlugin> {

    private int anvilsPerPlayer;
    private boolean areAllAnvilsServerOwned;

    public SettingsPlugin(File folder) {
        super(folder, ConfigPlugin.class);
    }

    @Override
    protected void reload(ConfigPlugin config) {
        // The value is stored as text, so it is converted to an int with 1 passed as the fallback,
        // the same number as the default.
        this.anvilsPerPlayer = CommonsHelper.parseIntOrGetDefault(config.getString(ANVILS_PER_PLAYER), 1);
        // Case is ignored, so "TRUE" or "True" turn it on, while any other text, such as "yes" or
        // "1", leaves it false.
        this.areAllAnvilsServerOwned = config.getString(ARE_ALL_ANVILS_SERVER_OWNED).equalsIgnoreCase("true");
    }

    public int getAnvilsPerPlayer() {
        return this.anvilsPerPlayer;
    }

    public boolean areAllAnvilsServerOwned() {
        return this.areAllAnvilsServerOwned;
    }
}
