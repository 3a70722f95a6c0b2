/*
 * Prints one help line for each sub-command the sender may use, in registration order, as "/cmd
 * name [parameters] - help". The help text for this command comes from the commands settings.
 */
package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * The {@code CommandHelp} class lists the sub-commands that the sender may use, each with its
 * parameters and help text.
 */
public class CommandHelp extends SubCommand
{
	// Configuration file
	private SettingsCommands settings;


	public CommandHelp(MainCommand<? extends Plugin> main, String cmd, String perms, SettingsCommands settings)
	{
		super(main, cmd, perms);
		this.settings = settings;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		for (SubCommand subCommand : this.main.getSubCommands())
		{
			// This is the same check that onCommand applies, so a sender without the admin
			// permission never sees reload listed.
			if (subCommand.canUse(sender))
			{
				String parameters = subCommand.getAdditionalHelpParameters();
				// For example, main command "ua", name "world" and parameters "[world]" give
				// "&b/ua world [world]&r - …". Empty parameters add no stray space.
				CommonsHelper.info(sender, "&b/" + this.main.getCmd() + " " + subCommand.getName()
						+ (parameters.isEmpty() ? "" : " " + parameters) + "&r - " + subCommand.getHelp());
			}
		}
	}

	@Override
	protected boolean requiresPlayer()
	{
		return false;
	}

	@Override
	protected String getHelp()
	{
		return this.settings.getCommandHelpHelp();
	}
}
