/*
 * Backs config.yml in the given folder with the per-player anvil limit and the server-owned flag,
 * storing both defaults as strings that SettingsPlugin parses.
 */
package it.dorvirex.unbreakableanvils.config;

import java.io.File;

public class ConfigPlugin extends Config {

    public static final String ANVILS_PER_PLAYER = "anvils-per-player";
    public static final String ARE_ALL_ANVILS_SERVER_OWNED = "are-all-anvils-server-owned";

    public ConfigPlugin(File folder) {
        super(new File(folder, "config.yml"));
    }

    @Override
    protected void createDefault() {
        set(ANVILS_PER_PLAYER, "1");
        set(ARE_ALL_ANVILS_SERVER_OWNED, "false");
    }
}
