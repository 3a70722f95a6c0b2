/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args);
}
