/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.event;

/**
 * Handlers run in this order, MONITOR last.
 */
public enum EventPriority {
    /**
     * Bukkit also has LOWEST, HIGH and HIGHEST.
     */
    LOW,
    NORMAL,
    MONITOR
}
