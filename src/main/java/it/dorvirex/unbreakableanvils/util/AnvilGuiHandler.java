/*
 * Tracks which anvil block each player has open, and resets that block to a fresh anvil on request
 * or when the player's inventory closes.
 */
package it.dorvirex.unbreakableanvils.util;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.HumanEntity;

public class AnvilGuiHandler {
	
	private Map<HumanEntity, Block> players;
	
	public AnvilGuiHandler() {
		this.players = new HashMap<HumanEntity, Block>();
	}
	
	public void openAnvil(HumanEntity player, Block block) {
		this.players.put(player, block);
	}
	
	public void onInventoryClosed(HumanEntity human) {
		// The entry is removed before the reset so it does not outlive the closed inventory; an
		// unknown player yields null, which updateAnvil ignores.
		updateAnvil(this.players.remove(human));
	}
	
	public void updateAnvil(HumanEntity human) {
		// Unlike onInventoryClosed, this keeps the mapping, so the same block can be reset again
		// while the GUI is still open.
		updateAnvil(this.players.get(human));
	}
	
	// Replaces the block to restore an undamaged anvil
	private void updateAnvil(Block block) {
		if(block != null) {
			block.setType(Material.AIR);
			block.setType(Material.ANVIL);
		}
	}
}
