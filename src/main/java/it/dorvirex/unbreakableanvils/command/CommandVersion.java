/*
 * Sub-command that formats the plugin's full name and author list into the configured version
 * message. Any sender can run it, including the console.
 */
package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * The {@code CommandVersion} class shows the plugin's version and authors.
 */
public class CommandVersion<P extends Plugin> extends SubCommand
{
	// Plugin
	private P plugin;

	// Configuration file
	private SettingsCommands settings;


	public CommandVersion(MainCommand<P> main, String cmd, SettingsCommands settings)
	{
		// Passes null where the other sub-commands pass a permission string.
		super(main, cmd, null);
		this.plugin = main.getPlugin();
		this.settings = settings;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		PluginDescriptionFile description = this.plugin.getDescription();
		// The format gets two arguments in order: the full name first, then the authors joined by
		// playerListToString with "nobody" and "and".
		CommonsHelper.info(sender, String.format(
				this.settings.getCommandVersionMessage(),
				description.getFullName(),
				CommonsHelper.playerListToString(description.getAuthors(), "nobody", "and")));
	}

	@Override
	protected boolean requiresPlayer()
	{
		return false;
	}

	@Override
	protected String getHelp()
	{
		return this.settings.getCommandVersionHelp();
	}
}
