/*
 * Configuration kept in a file under the plugin folder, whose defaults are an always-active flag
 * and an empty list of worlds.
 */
package it.dorvirex.anvils.config;

import it.dorvirex.anvils.Main;
import it.dorvirex.unbreakableanvils.config.Config;

import java.io.File;
import java.util.ArrayList;

public class ConfigWorlds extends Config {
	private static final String FILE = "worlds-always-active";

	public static final String ALWAYS_ACTIVE = "always-active";
	public static final String WORLDS = "worlds-always-active";

	public ConfigWorlds() {
		super(new File(Main.FOLDER, FILE));
	}

	@Override
	protected void createDefault() {
		// The flag is stored as the text "false", not as a boolean value.
		fileConfiguration.set(ALWAYS_ACTIVE, "false");
		fileConfiguration.set(WORLDS, new ArrayList<String>());
	}

}
