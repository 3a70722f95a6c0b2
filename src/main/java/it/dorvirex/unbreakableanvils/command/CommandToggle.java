package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.config.SettingsPlugin;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;
import it.dorvirex.unbreakableanvils.util.RemoveResult;
import it.dorvirex.unbreakableanvils.util.Util;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Player-only. It toggles the anvil the player is looking at within MAX_DISTANCE blocks. Admins
 * act with a null owner, so anvils they set are recorded with no player owner.
 */
public class CommandToggle extends PlayerSubCommand
{
	// Maximum distance from where you can look at the anvil block from
	private static final int MAX_DISTANCE = 5;

	// Anvil manager
	private AnvilsManager anvilsManager;

	// Configuration files
	private SettingsCommands settingsCommands;
	private SettingsPlugin settingsPlugin;


	public CommandToggle(MainCommand<? extends Plugin> main, String cmd, String perms, AnvilsManager anvilsManager, SettingsCommands settingsCommands, SettingsPlugin settingsPlugin)
	{
		super(main, cmd, perms);
		this.anvilsManager = anvilsManager;
		this.settingsCommands = settingsCommands;
		this.settingsPlugin = settingsPlugin;
	}

	@Override
	public void run(Player player, String[] args)
	{
		// Getting the target block
		Block block = player.getTargetBlock(null, MAX_DISTANCE);

		// If the block is not an anvil...
		if (block.getType() != Material.ANVIL)
		{
			// ... tell them
			CommonsHelper.info(player, this.settingsCommands.getCommandToggleNotLookingAtAnvil());
			return;
		}

		// Checking for their perms
		boolean isAdmin = player.hasPermission(UaCommand.ADMIN_PERMS);

		// When every anvil is server-owned, non-admins are turned away with no message.
		if (!isAdmin && this.settingsPlugin.areAllAnvilsServerOwned())
		{
			return;
		}

		// Setting the "owner" as player...
		Player owner = isAdmin ? null : player;

		// ... getting their UUID
		UUID ownerUUID = owner == null ? null : owner.getUniqueId();

		// Getting the location of the block
		Location loc = block.getLocation();

		// Checking whether the issuer owns the anvil at this location
		boolean isCurrentAnvilOwner = this.anvilsManager.isAnvilOwner(ownerUUID, loc);

		// If the player is not an admin and they have too many anvils...
		if (owner != null && !isCurrentAnvilOwner && this.anvilsManager.getAnvilsFor(owner) >= this.settingsPlugin.getAnvilsPerPlayer())
		{
			// ... inform them that they have too many anvils and return
			CommonsHelper.info(player, this.settingsCommands.getCommandToggleTooManyAnvils());
			// The cap applies only to anvils the player does not already own, so toggling one of
			// their own always gets past it. With a limit of 3 and 3 owned, a fourth is refused.
			return;
		}

		// If the command issuer is not the anvil's owner and the anvil already exists...
		if (!isCurrentAnvilOwner && this.anvilsManager.isAnvil(loc))
		{
			// If the player is not an admin...
			if (owner != null)
			{
				// ... tell the player that the anvil already belongs to someone
				// else
				CommonsHelper.info(player, this.settingsCommands.getCommandToggleAlreadyExisting());
				// A non-admin can never take over or remove an anvil owned by someone else.
				return;
			}

			// If the player is an admin, the plugin forcibly removes the
			// anvil without asking
			RemoveResult removeResult = this.anvilsManager.forceRemoveAnvil(loc);

			// If the result is a success, inform the admin that we removed
			// the anvil
			if (removeResult.isRemoved())
			{
				CommonsHelper.info(player,
						String.format(
								this.settingsCommands.getCommandToggleForceRemoved(),
								Util.getPlayerName(removeResult.getUuid())));
			}
			// Otherwise, we got an error
			else
			{
				// Reached only by an admin on a location isAnvil reported as an anvil. A failed
				// removal there is treated as an impossible state.
				throw new AssertionError("How did we even end up here? Please, report this error to the developer");
			}
		}
		// Otherwise, we are good to go!
		else
		{
			// Send a message depending on the toggle result
			CommonsHelper.info(player, this.anvilsManager.toggleAnvil(owner, loc) ?
					this.settingsCommands.getCommandToggleAnvilSet() :
					this.settingsCommands.getCommandToggleAnvilRemoved());
		}
	}

	@Override
	protected String getHelp()
	{
		return this.settingsCommands.getCommandToggleHelp();
	}
}
