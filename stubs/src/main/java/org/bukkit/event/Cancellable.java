/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
