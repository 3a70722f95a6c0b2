package it.dorvirex.anvils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

/**
 * Tracks which anvil block each player opened, so that the block can be reset once that player
 * closes an anvil inventory.
 */
public final class AnvilGuiHandlerInefficient {

	private Map<HumanEntity, Block> players;

	public AnvilGuiHandlerInefficient() {
		players = new HashMap<HumanEntity, Block>();
	}

	public boolean openAnvil(Player player, Block block) {
		/*
		 * The player is remembered, but false is always returned.
		 * Therefore the GUI will be not blocked.
		 */
		players.put(player, block);
		// Returning false tells the caller not to cancel the interaction, so the vanilla anvil
		// screen still opens.
		return false;
	}

	public void onInventoryClosed(HumanEntity player) {
		// Removing here means a second close event for the same player finds nothing and does no
		// reset.
		Block blockAnvil = players.remove(player);
		if (blockAnvil != null) {
			/**
			 * It fixes the texture of the anvil.
			 * It acts like if the anvil gets broken.
			 */
			blockAnvil.setType(Material.AIR);
			// Setting the block to air and then back to an anvil puts it into the plain anvil
			// state. Any placement direction or damage stage it had is replaced by the default
			// one.
			blockAnvil.setType(Material.ANVIL);
		}
	}

	public void onPlayerLogout(Player player) {
		// This drops the entry of a player who quits without a close event, so the map does not
		// keep that player.
		players.remove(player);
	}
}
