/*
 * Sub-command that toggles a world by name in the anvils manager and reports whether it was added
 * or removed, putting the world name into the message. A player may leave out the name to use the
 * world they are in; the console must give one. Tab completion suggests loaded world names.
 */
package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class CommandWorld extends SubCommand
{
	private AnvilsManager anvilsManager;

	// Configuration file
	private SettingsCommands settings;


	public CommandWorld(MainCommand<? extends Plugin> main, String cmd, String perms, AnvilsManager anvilsManager, SettingsCommands settingsFile)
	{
		super(main, cmd, perms);
		this.anvilsManager = anvilsManager;
		this.settings = settingsFile;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		World world;

		// args[0] is the sub-command name, so a length of 1 means no world was given; for example,
		// "/ua world" from a player uses their current world.
		if (sender instanceof Player && args.length == 1)
		{
			world = ((Player)sender).getWorld();
		}
		else
		{
			// The world name is expected after the sub-command name
			if (args.length < 2)
			{
				CommonsHelper.info(sender, this.settings.getCommandWorldMustTellWorld());
				return;
			}

			// Bukkit.getWorld looks up a loaded world by name and returns null when none matches.
			world = Bukkit.getWorld(args[1]);

			if (world == null)
			{
				CommonsHelper.info(sender, this.settings.getCommandWorldNotFound());
				return;
			}
		}

		// The boolean from toggleWorld picks the added or removed message, and every "{world}"
		// placeholder in it is replaced by the world's name.
		CommonsHelper.info(sender,
				CommonsHelper.replaceAll(
						this.anvilsManager.toggleWorld(world.getName()) ?
								this.settings.getCommandWorldAdded() :
								this.settings.getCommandWorldRemoved(), "{world}", world.getName()));
	}

	@Override
	protected List<String> onTab(CommandSender sender, String[] args)
	{
		// Matches the last typed argument as a case-sensitive prefix of each loaded world's name;
		// an empty last argument matches every world.
		return Bukkit.getWorlds()
				.parallelStream()
				.map(World::getName)
				.filter(w -> w.startsWith(args[args.length - 1]))
				.collect(Collectors.toList());
	}

	@Override
	protected boolean requiresPlayer()
	{
		return false;
	}

	@Override
	protected String getHelp()
	{
		return this.settings.getCommandWorldHelp();
	}

	@Override
	protected String getAdditionalHelpParameters()
	{
		// Shown in help after the command name; the brackets mark the world as optional.
		return "[world]";
	}
}
