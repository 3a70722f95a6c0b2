/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit;

public enum Material {
    AIR,
    ANVIL,
    SAND
}
