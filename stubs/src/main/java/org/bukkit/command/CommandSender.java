/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String permission);
}
