/*
 * Keeps anvils stored in Main's list from being damaged, broken or turned into falling blocks, by
 * cancelling those events for stored locations. Right-clicking a protected anvil without sneaking
 * records the player and block in the GUI handler; the click is never cancelled, so the anvil
 * screen still opens. Closing any anvil inventory then sets that recorded block to air and back to
 * anvil, and quitting drops the record without the reset.
 */
package it.dorvirex.anvils.listener;

import it.dorvirex.anvils.AnvilGuiHandlerInefficient;
import it.dorvirex.anvils.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;

public class AnvilListener implements Listener {

	/**
	 * One handler per listener, holding the player-to-block records between the click and the
	 * inventory close.
	 */
	private AnvilGuiHandlerInefficient anvilGuiHandler;

	public AnvilListener(Main plugin) {
		anvilGuiHandler = new AnvilGuiHandlerInefficient();
	}

	@EventHandler
	public void onAnvilDamage(BlockDamageEvent event) {
		Block block = event.getBlock();
		if (block.getType() == Material.ANVIL && isUnbreakableAnvil(block.getLocation())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onAnvilBroken(BlockBreakEvent event) {
		Block block = event.getBlock();
		if (block.getType() == Material.ANVIL && isUnbreakableAnvil(block.getLocation())) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onBlockFall(EntityChangeBlockEvent event) {
		// No material check here, so a falling-block change at any stored location is cancelled,
		// which stops a protected anvil from falling.
		if (event.getEntityType() == EntityType.FALLING_BLOCK) {
			Location location = event.getBlock().getLocation();
			if (isUnbreakableAnvil(location)) {
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onAnvilUse(PlayerInteractEvent event) {
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block block = event.getClickedBlock();
			if (block != null) {
				Player player = event.getPlayer();
				// Sneaking clicks are not recorded, so no block reset follows them.
				if (block.getType() == Material.ANVIL && !player.isSneaking() && isUnbreakableAnvil(block.getLocation())) {
					/*
					 * Always returns false.
					 * Therefore the GUI will be not blocked.
					 */
					if (anvilGuiHandler.openAnvil(player, block)) {
						event.setCancelled(true);
					}
				}
			}
		}
	}

	@EventHandler
	public void onAnvilFinishedToUse(InventoryCloseEvent event) {
		Inventory inv = event.getInventory();
		if (inv instanceof AnvilInventory) {
			// Fires for every anvil inventory; the handler resets a block only if this player has
			// a record.
			anvilGuiHandler.onInventoryClosed(event.getPlayer());
		}
	}

	@EventHandler
	public void onPlayerLogout(PlayerQuitEvent event) {
		anvilGuiHandler.onPlayerLogout(event.getPlayer());
	}

	private static boolean isUnbreakableAnvil(Location location) {
		return Main.isUnbreakableAnvil(location);
	}
}
