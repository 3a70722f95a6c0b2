/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();
}
