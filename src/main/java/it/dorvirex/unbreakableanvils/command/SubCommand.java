package it.dorvirex.unbreakableanvils.command;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * One sub-command of a {@link MainCommand}, such as "toggle" in "/ua toggle".
 */
public abstract class SubCommand
{
	// Main command this sub-command belongs to
	protected MainCommand<? extends Plugin> main;

	private String name;

	// Permission needed to run it, null meaning anyone
	private String perms;


	public SubCommand(MainCommand<? extends Plugin> main, String name, String perms)
	{
		this.main = main;
		this.name = name;
		this.perms = perms;
	}

	/**
	 * Runs the sub-command. args[0] is the sub-command's own name.
	 */
	public abstract void execute(CommandSender sender, String[] args);

	/**
	 * True makes canUse refuse the console and every other sender that is not a Player.
	 */
	protected abstract boolean requiresPlayer();

	protected abstract String getHelp();

	/**
	 * Completions of the last argument. args[0] is the sub-command's own name.
	 */
	protected List<String> onTab(CommandSender sender, String[] args)
	{
		// No completions unless a sub-command overrides this.
		return Collections.emptyList();
	}

	/**
	 * Parameters shown after the name in the help, such as "[world]".
	 */
	protected String getAdditionalHelpParameters()
	{
		// Empty means the help shows the name alone.
		return "";
	}

	String getName()
	{
		return this.name;
	}

	/**
	 * Whether the sender has the permission and, where a player is required, is one.
	 */
	boolean canUse(CommandSender sender)
	{
		// Both checks are needed: the console holds every permission on a server, so only the
		// player check keeps it out of player-only commands.
		return (this.perms == null || sender.hasPermission(this.perms))
				&& (!this.requiresPlayer() || sender instanceof Player);
	}
}
