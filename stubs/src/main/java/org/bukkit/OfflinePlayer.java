/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit;

/**
 * A player the server knows of. The name is null for one that never joined.
 */
public interface OfflinePlayer {

    String getName();
}
