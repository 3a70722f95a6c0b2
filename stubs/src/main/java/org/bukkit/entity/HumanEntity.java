/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface HumanEntity extends CommandSender {
}
