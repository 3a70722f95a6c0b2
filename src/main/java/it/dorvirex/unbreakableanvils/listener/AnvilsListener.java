/*
 * Protects anvils that AnvilsManager records as unbreakable and routes their inventory use through
 * one AnvilGuiHandler. Three LOW-priority handlers cancel damage, breaking and the start of a fall
 * for a recorded anvil. The MONITOR handlers pass a right-click on such an anvil to openAnvil,
 * clicks in anvil inventories to updateAnvil, and closing or quitting to onInventoryClosed. All of
 * these calls reach the single handler instance this listener creates.
 */
package it.dorvirex.unbreakableanvils.listener;

import it.dorvirex.unbreakableanvils.util.AnvilGuiHandler;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;

public class AnvilsListener implements Listener {

    /**
     * Consulted by location on every check; this class only queries it and never changes what it
     * records.
     */
    private AnvilsManager anvilsManager;
    private AnvilGuiHandler anvilGuiHandler;

    public AnvilsListener(AnvilsManager anvilsManager) {
        this.anvilsManager = anvilsManager;
        this.anvilGuiHandler = new AnvilGuiHandler();
    }

    // Control if an anvil is being damaged so as to break it
    @EventHandler(priority = EventPriority.LOW)
    public void onAnvilDamage(BlockDamageEvent event) {
        Block block = event.getBlock();
        // The type test comes first, so the location lookup only runs for anvils. Cancelling at
        // LOW priority means later handlers see the damage already refused.
        if (block.getType() == Material.ANVIL && this.anvilsManager.isUnbreakable(block.getLocation())) {
            event.setCancelled(true);
        }
    }

    // Control if an anvil broke for some reason, cancel the event anyway
    @EventHandler(priority = EventPriority.LOW)
    public void onAnvilBroken(BlockBreakEvent event) {
        Block block = event.getBlock();
        // Repeats the check, so a break is refused even when no cancelled damage event came before
        // it.
        if (block.getType() == Material.ANVIL && this.anvilsManager.isUnbreakable(block.getLocation())) {
            event.setCancelled(true);
        }
    }

    // Control if a falling anvil is breaking, cancel the event before it can be done
    @EventHandler(priority = EventPriority.LOW)
    public void onBlockFall(EntityChangeBlockEvent event) {
        // Only an anvil that starts to fall from a location recorded as unbreakable is held in place.
        if (event.getEntityType() == EntityType.FALLING_BLOCK && event.getBlock().getType() == Material.ANVIL) {
            Location location = event.getBlock().getLocation();
            if (this.anvilsManager.isUnbreakable(location)) {
                // Cancelling leaves the anvil block in place instead of letting it turn into a
                // falling entity.
                event.setCancelled(true);
            }
        }
    }

    // Handle the opening of the anvil
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onAnvilUse(PlayerInteractEvent event) {
        // Because of ignoreCancelled, this runs only when no earlier handler cancelled the
        // interaction.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            Block block = event.getClickedBlock();
            if (block == null) return;
            Player player = event.getPlayer();
            // Sneaking players are skipped, so openAnvil is never called for them.
            if (block.getType() == Material.ANVIL && !player.isSneaking()) {
                if (this.anvilsManager.isUnbreakable(block.getLocation())) {
                    this.anvilGuiHandler.openAnvil(player, block);
                }
            }
        }
    }

    // Handle anvil changes
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onAnvilInteracted(InventoryClickEvent event) {
        Inventory inventory = event.getInventory();
        if (inventory instanceof AnvilInventory) {
            // Clicks in any anvil inventory are forwarded, not only those on recorded anvils, so
            // updateAnvil also sees clicks from ordinary anvils.
            this.anvilGuiHandler.updateAnvil(event.getWhoClicked());
        }
    }

    // Handle when an anvil is closed
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onAnvilFinishedToUse(InventoryCloseEvent event) {
        Inventory inventory = event.getInventory();
        if (inventory instanceof AnvilInventory) {
            this.anvilGuiHandler.onInventoryClosed(event.getPlayer());
        }
    }

    // Handle player disconnecting
    @EventHandler(priority = EventPriority.MONITOR)
    public void onPlayerLogout(PlayerQuitEvent event) {
        // Quitting reuses the close path, so a player who leaves with an anvil open is handled the
        // same as one who closes it. Quit events cannot be cancelled, hence no ignoreCancelled.
        this.anvilGuiHandler.onInventoryClosed(event.getPlayer());
    }
}
