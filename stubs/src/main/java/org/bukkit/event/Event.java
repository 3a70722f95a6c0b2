/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.event;

/**
 * Holds the cancelled state for the events that are {@link Cancellable}.
 */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
