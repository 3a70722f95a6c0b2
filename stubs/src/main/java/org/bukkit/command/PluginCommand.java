/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit.command;

import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * A command of plugin.yml. It runs on its executor, the plug-in itself until one is set.
 */
public class PluginCommand extends Command {

    private final JavaPlugin owner;
    private CommandExecutor executor;

    public PluginCommand(JavaPlugin owner) {
        this.owner = owner;
        this.executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor == null ? this.owner : executor;
    }

    /**
     * The stand-in reads no command permission from plugin.yml, so this message is never shown.
     */
    public void setPermissionMessage(String permissionMessage) {
    }

    /**
     * Skips Bukkit's permission and plug-in enabled checks before running the executor.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return this.executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // Bukkit also offers player names when the executor completes nothing; this stub gives an
        // empty list.
        return this.executor instanceof TabCompleter ?
                ((TabCompleter) this.executor).onTabComplete(sender, this, alias, args) :
                Collections.emptyList();
    }
}
