package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.Plugin;

/**
 * A command that hands its first argument on to the sub-command of that name. It registers help,
 * version and reload itself; subclasses register the rest.
 */
public abstract class MainCommand<P extends Plugin> implements CommandExecutor, TabCompleter
{
	/**
	 * Also filled into the general help hint, so renaming it changes both the sub-command and the
	 * "/ua help" text.
	 */
	private static final String HELP = "help";

	private P plugin;

	// Configuration file
	private SettingsCommands settings;

	private String cmd;

	// Sub-commands by name, in the order they are registered
	private Map<String, SubCommand> subCommands = new LinkedHashMap<>();


	public MainCommand(P plugin, SettingsCommands settings, String cmd)
	{
		this.plugin = plugin;
		this.settings = settings;
		this.cmd = cmd;

		// Null perms leave help open to every sender, console included.
		this.registerSubCommand(new CommandHelp(this, HELP, null, settings));
		this.registerSubCommand(new CommandVersion<>(this, "version", settings));
		this.registerSubCommand(new CommandReload(this, "reload", this.getAdminPerms(), settings));
	}

	/**
	 * Called from this class's constructor, before any subclass field is assigned, so the result
	 * must not depend on one.
	 */
	protected abstract String getAdminPerms();

	/**
	 * A name registered again replaces the earlier sub-command but keeps its first place in the
	 * order.
	 */
	public void registerSubCommand(SubCommand subCommand)
	{
		this.subCommands.put(subCommand.getName(), subCommand);
	}

	public P getPlugin()
	{
		return this.plugin;
	}

	String getCmd()
	{
		return this.cmd;
	}

	Collection<SubCommand> getSubCommands()
	{
		return this.subCommands.values();
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		// Names match case-sensitively; args is passed on whole, so args[0] stays the
		// sub-command's name.
		SubCommand subCommand = args.length == 0 ? null : this.subCommands.get(args[0]);

		// No or an unknown sub-command: point at the help
		if (subCommand == null)
		{
			// The format takes the command, then "help", giving e.g. "Please type '/ua help' to
			// display a guide".
			CommonsHelper.info(sender, String.format(this.settings.getGeneralHelp(), this.cmd, HELP));
		}
		else if (!subCommand.canUse(sender))
		{
			CommonsHelper.info(sender, "&cNo permissions");
		}
		else
		{
			subCommand.execute(sender, args);
		}
		// Always true, so Bukkit never prints the command's usage line.
		return true;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args)
	{
		// The first argument completes to the sub-commands the sender may use
		if (args.length == 1)
		{
			// An empty first argument, as after "/ua ", matches every name; "l" gives only "list".
			return this.subCommands.values().stream()
					.filter(subCommand -> subCommand.canUse(sender))
					.map(SubCommand::getName)
					.filter(name -> name.startsWith(args[0]))
					.collect(Collectors.toList());
		}

		// Reached with two or more arguments; an unknown or forbidden sub-command completes to
		// nothing.
		SubCommand subCommand = this.subCommands.get(args[0]);
		return subCommand == null || !subCommand.canUse(sender) ?
				Collections.emptyList() :
				subCommand.onTab(sender, args);
	}
}
