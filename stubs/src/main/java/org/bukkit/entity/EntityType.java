/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.entity;

public enum EntityType {
    FALLING_BLOCK
}
