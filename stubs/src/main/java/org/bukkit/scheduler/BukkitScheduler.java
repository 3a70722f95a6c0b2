/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A class here; in Bukkit this is an interface.
 */
public class BukkitScheduler {

    /**
     * The stand-in has no game loop, so the task runs at once, on the calling thread.
     */
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        task.run();
        return new BukkitTask() { };
    }
}
