/*
 * Sub-command that flips the manager's always-unbreakable flag and tells the sender the new state;
 * any sender can run it, including the console.
 */
package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class CommandAlways extends SubCommand
{
	private AnvilsManager anvilsManager;

	// Configuration file
	private SettingsCommands settings;


	public CommandAlways(MainCommand<? extends Plugin> main, String cmd, String perms, AnvilsManager anvilsManager, SettingsCommands settingsFile)
	{
		super(main, cmd, perms);
		this.anvilsManager = anvilsManager;
		this.settings = settingsFile;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		// A true result from the toggle selects the "set" message, and false selects the "removed"
		// message.
		CommonsHelper.info(sender, this.anvilsManager.toggleAlwaysUnbreakable() ?
				this.settings.getCommandAlwaysSet() :
				this.settings.getCommandAlwaysRemoved());
	}

	@Override
	protected boolean requiresPlayer()
	{
		return false;
	}

	@Override
	protected String getHelp()
	{
		return this.settings.getCommandAlwaysHelp();
	}
}
