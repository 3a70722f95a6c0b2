/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Static access to the one running {@link Server}.
 */
public final class Bukkit {

    private static Server server;

    private Bukkit() { }

    /**
     * Overwrites any earlier server, whereas Bukkit refuses to set it twice; each new Server
     * relies on this.
     */
    static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static PluginCommand getPluginCommand(String name) {
        return server.getPluginCommand(name);
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }

    public static List<World> getWorlds() {
        return server.getWorlds();
    }

    public static OfflinePlayer getOfflinePlayer(UUID uuid) {
        return server.getOfflinePlayer(uuid);
    }

    public static CommandSender getConsoleSender() {
        return server.getConsoleSender();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    public static String getName() {
        return "Stand-in";
    }

    public static String getVersion() {
        return "stand-in";
    }

    /**
     * Fixed to false here, whereas Bukkit reports the server's setting.
     */
    public static boolean getOnlineMode() {
        return false;
    }
}
