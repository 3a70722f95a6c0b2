/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.configuration;

import java.util.Set;

/**
 * A map of a configuration, under one path.
 */
public interface ConfigurationSection {

    /**
     * The keys of this section; the stand-in gives only its own ones, whatever {@code deep} is.
     */
    Set<String> getKeys(boolean deep);
}
