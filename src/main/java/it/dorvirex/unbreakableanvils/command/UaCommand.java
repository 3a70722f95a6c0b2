/*
 * Root "ua" command that registers four sub-commands sharing one AnvilsManager and the command
 * settings. The toggle and list sub-commands require the player permission, while always and world
 * require the admin one. The admin node is handed to MainCommand through getAdminPerms.
 */
package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.Main;
import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.config.SettingsPlugin;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;

public class UaCommand extends MainCommand<Main> {

	// Used for the main permission
	private static final String ROOT = "unbreakableanvils.";

	// These constants are stored here as also subclasses need them
	static final String ADMIN_PERMS = ROOT + "ua";
	private static final String PLAYER_PERMS = ROOT + "player";


	public UaCommand(Main plugin, SettingsCommands settings, String cmd, AnvilsManager anvilsManager, SettingsPlugin settingsPlugin)
	{
		super(plugin, settings, cmd);

		// Initializing and registering all sub-commands

		// For players
		this.registerSubCommand(new CommandToggle(this, "toggle", PLAYER_PERMS, anvilsManager, settings, settingsPlugin));
		this.registerSubCommand(new CommandList(this, "list", PLAYER_PERMS, anvilsManager, settings));

		// For admins
		this.registerSubCommand(new CommandAlways(this, "always", ADMIN_PERMS, anvilsManager, settings));
		this.registerSubCommand(new CommandWorld(this, "world", ADMIN_PERMS, anvilsManager, settings));
	}

	@Override
	protected String getAdminPerms()
	{
		return ADMIN_PERMS;
	}
}
