package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.Anvil;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;
import it.dorvirex.unbreakableanvils.util.Util;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Admins see every owner's anvils, and players see only their own. A non-admin console sender gets
 * a refusal.
 */
public class CommandList extends SubCommand
{
	private AnvilsManager anvilsManager;

	// Configuration file
	private SettingsCommands settings;


	public CommandList(MainCommand<? extends Plugin> main, String cmd, String perms, AnvilsManager anvilsManager, SettingsCommands settingsFile)
	{
		super(main, cmd, perms);
		this.anvilsManager = anvilsManager;
		this.settings = settingsFile;
	}

	@Override
	public void execute(CommandSender sender, String[] args)
	{
		Map<UUID, Collection<Anvil>> anvilList = this.anvilsManager.getAnvils();

		// If the user is an admin...
		if (sender.hasPermission(UaCommand.ADMIN_PERMS))
		{
			// ... display the whole anvils list
			anvilList.forEach((uuid, anvils) ->
					this.printAnvils(sender, uuid, anvils));
		}
		// Else, if it's a player...
		else if (sender instanceof Player)
		{
			// ... we get their anvils
			UUID uuid = ((Player)sender).getUniqueId();
			// A player with no entry gets null here. That case takes the same "no owned anvils"
			// path as an empty collection.
			Collection<Anvil> anvils = anvilList.get(uuid);

			// If they own any anvil...
			if (anvils != null && anvils.size() != 0)
			{
				// ... display the anvils
				this.printAnvils(sender, uuid, anvils);
			}
			// Otherwise, display a message saying he has no anvils
			else
			{
				CommonsHelper.info(sender, this.settings.getCommandListNoOwnedAnvils());
			}
		}
		// Otherwise, something was executed from a non-player...
		else
		{
			// ... and we'll tell them they have no permissions
			CommonsHelper.info(sender, "&cNo permissions");
		}
	}

	/**
	 * Used to turn a location in a pretty string. If the {@code owner}
	 * {@link UUID} is null, then the owner will be shown as '<Server>'.
	 *
	 * @param 	owner 			  Owner of the location.
	 * @param 	loc               Location of the anvil.
	 * @return                    String containing the representation of the location in a pretty string.
	 */
	private String locationToString(UUID owner, Location loc)
	{
		// "<Server>" for a null owner, "<UNKNOWN>" for a name the server does not know
		String ownerName = Util.getPlayerName(owner);

		// The configured format receives block X, Y and Z as ints, then the world name, so its
		// placeholders must follow that order. Block coordinates are floored, so (10.7, 64.0,
		// -3.2) prints as 10, 64, -4.
		return ownerName + " -> " + String.format(this.settings.getCommandListFormat(),
				loc.getBlockX(), loc.getBlockY(), loc.getBlockZ(), loc.getWorld().getName());
	}

	/**
	 * Prints the sorted {@link Anvil}s
	 * using the {@link CommonsHelper#info(CommandSender, String)} method.
	 *
	 * @param 	sender   Sender to whom print the {@link Anvil}s.
	 * @param 	uuid     UUID of the owner of the anvils.
	 * @param 	anvils   Collection of anvils.
	 */
	private void printAnvils(CommandSender sender, UUID uuid, Collection<Anvil> anvils)
	{
		// Sort the anvils and start printing them
		Util.getSortedAnvils(anvils).forEach(anvil ->
				CommonsHelper.info(sender, locationToString(uuid, anvil.getLocation())));
	}

	@Override
	protected boolean requiresPlayer()
	{
		// Console senders are allowed. execute() handles them on its own.
		return false;
	}

	@Override
	protected String getHelp()
	{
		return this.settings.getCommandListHelp();
	}
}
