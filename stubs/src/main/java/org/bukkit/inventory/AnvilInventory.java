/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.inventory;

/**
 * The screen of an anvil.
 */
public interface AnvilInventory extends Inventory {
}
