/*
 * Limits a sub-command to players: requiresPlayer makes canUse refuse the console, so when
 * MainCommand dispatches, execute's cast meets only Player senders.
 */
package it.dorvirex.unbreakableanvils.command;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * A sub-command that only players can run.
 */
public abstract class PlayerSubCommand extends SubCommand
{
	public PlayerSubCommand(MainCommand<? extends Plugin> main, String name, String perms)
	{
		super(main, name, perms);
	}

	public abstract void run(Player player, String[] args);

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		this.run((Player)sender, args);
	}

	@Override
	protected boolean requiresPlayer()
	{
		return true;
	}
}
