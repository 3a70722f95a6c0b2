/*
 * Stand-in of a game server, for building, testing and trying the plug-in: not a real server. It
 * holds worlds, blocks and players, loads one plug-in jar as a server does and plays the lines of
 * its console (README.md lists them). Its main is the start.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

    // How far a player reaches to break or use a block
    private static final int REACH = 5;

    private final File folder;
    private final PrintStream out;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> onlinePlayers = new LinkedHashMap<>();
    private final Map<UUID, Player> knownPlayers = new HashMap<>();
    private final Map<Player, Inventory> openScreens = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Set<String> defaultPermissions = new HashSet<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            print(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private JavaPlugin plugin;

    /**
     * A server working in {@code folder}, where plug-ins get their data folder under plugins/, and
     * printing to {@code out}. It becomes the one that {@link Bukkit} gives.
     */
    public Server(File folder, PrintStream out, String... worldNames) {
        this.folder = folder;
        this.out = out;
        for (String name : worldNames) {
            this.worlds.put(name, new World(name, out));
        }
        Bukkit.setServer(this);
    }

    /**
     * {@code java -jar server-standin.jar PLUGIN.jar [WORLD...]}: loads and enables the plug-in, then
     * plays the lines of standard input until {@code stop} or their end.
     */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        Server server = new Server(new File("."), System.out,
                args.length > 1 ? Arrays.copyOfRange(args, 1, args.length) : new String[] {"world"});
        server.load(new File(args[0]));
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (boolean running = true; running; ) {
            String line = reader.readLine();
            try {
                // The end of the input stops the server as "stop" does
                running = server.execute(line == null ? "stop" : line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        // As a server does, the process ends with it, whatever threads the plug-in left running
        System.exit(0);
    }

    /**
     * Reads plugin.yml from the jar (or classes folder), creates its main class, registers its
     * commands and permissions and enables it.
     */
    public void load(File jar) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(stream);
        }
        this.plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        this.plugin.init(this, description, new File(this.folder, "plugins/" + description.getName()));
        for (String name : description.getCommands().keySet()) {
            this.commands.put(name, new PluginCommand(this.plugin));
        }
        description.getPermissions().forEach((permission, properties) -> {
            // Only "default: true" is kept as a default grant. Bukkit also reads "op", "notop" and
            // "false" there, and gives a permission with no default to operators.
            if (properties != null && Boolean.TRUE.equals(properties.get("default"))) {
                this.defaultPermissions.add(permission);
            }
        });
        this.plugin.setEnabled(true);
        this.out.println("enabled " + description.getFullName());
    }

    public void stop() {
        this.plugin.setEnabled(false);
        this.out.println("disabled " + this.plugin.getDescription().getFullName());
    }

    /**
     * Plays one console line; false once it was {@code stop}.
     */
    public boolean execute(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "":
                return true;
            case "stop":
                stop();
                return false;
            case "set":
                block(words, 1).setType(Material.valueOf(words[5]));
                return true;
            case "join":
                Player joined = new Player(this, words[1], new Location(world(words[2]), number(words[3]), number(words[4]), number(words[5])),
                        new double[] {number(words[6]), number(words[7]), number(words[8])}, words.length > 9 && words[9].equals("op"));
                this.onlinePlayers.put(joined.getName(), joined);
                this.knownPlayers.put(joined.getUniqueId(), joined);
                return true;
            case "fall":
                Block falling = block(words, 1);
                if (!call(new EntityChangeBlockEvent(EntityType.FALLING_BLOCK, falling)).isCancelled()) {
                    falling.setType(Material.AIR);
                }
                return true;
            default:
                break;
        }
        if (words[0].startsWith("/")) {
            command(this.console, line.trim().substring(1));
            return true;
        }
        Player player = this.onlinePlayers.get(words[0]);
        if (player == null || words.length < 2) {
            throw new IllegalArgumentException("unknown line: " + line);
        }
        if (words[1].startsWith("/")) {
            command(player, line.substring(line.indexOf('/') + 1).trim());
        } else if (words[1].equals("tab")) {
            this.out.println(tabComplete(player, line.substring(line.indexOf('/') + 1)));
        } else if (words[1].equals("sneak")) {
            player.setSneaking(words[2].equals("on"));
        } else {
            act(player, words[1]);
        }
        return true;
    }

    private void act(Player player, String action) {
        Block target = player.getTargetBlock(null, REACH);
        Inventory screen = this.openScreens.get(player);
        switch (action) {
            case "break":
                // The break event follows even when the damage event was cancelled. On a real
                // server, a cancelled BlockDamageEvent stops the digging, so no break event comes.
                call(new BlockDamageEvent(target));
                if (!call(new BlockBreakEvent(target)).isCancelled()) {
                    target.setType(Material.AIR);
                }
                break;
            case "use":
                if (!call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, target)).isCancelled()
                        && target.getType() == Material.ANVIL) {
                    this.openScreens.put(player, new AnvilInventory() { });
                    this.out.println(player.getName() + " opens an anvil");
                }
                break;
            case "click":
                if (screen != null) {
                    call(new InventoryClickEvent(player, screen));
                }
                break;
            case "close":
                if (this.openScreens.remove(player) != null) {
                    call(new InventoryCloseEvent(player, screen));
                }
                break;
            case "quit":
                this.onlinePlayers.remove(player.getName());
                this.openScreens.remove(player);
                call(new PlayerQuitEvent(player));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + action);
        }
    }

    private void command(CommandSender sender, String text) {
        String[] words = text.split(" +");
        PluginCommand command = this.commands.get(words[0]);
        if (command == null) {
            throw new IllegalArgumentException("unknown command: " + words[0]);
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * The completions of the last word of {@code text}, which may be empty.
     */
    private List<String> tabComplete(CommandSender sender, String text) {
        String[] words = text.split(" ", -1);
        PluginCommand command = this.commands.get(words[0]);
        if (command == null) {
            throw new IllegalArgumentException("unknown command: " + words[0]);
        }
        return command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Runs the handlers, and prints whether a cancellable event was cancelled.
     */
    private <E extends Event> E call(E event) {
        this.pluginManager.callEvent(event);
        if (event instanceof Cancellable) {
            this.out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
        }
        return event;
    }

    private Block block(String[] words, int from) {
        return world(words[from]).getBlockAt((int) number(words[from + 1]), (int) number(words[from + 2]), (int) number(words[from + 3]));
    }

    private World world(String name) {
        World world = this.worlds.get(name);
        if (world == null) {
            throw new IllegalArgumentException("unknown world: " + name);
        }
        return world;
    }

    private static double number(String word) {
        return Double.parseDouble(word);
    }

    /**
     * Prints a message that the plug-in sent, without its colour codes.
     */
    public void print(String message) {
        this.out.println(message.replaceAll(ChatColor.COLOR_CHAR + ChatColor.CODES, ""));
    }

    public boolean isPermittedByDefault(String permission) {
        return this.defaultPermissions.contains(permission);
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return this.scheduler;
    }

    public PluginCommand getPluginCommand(String name) {
        return this.commands.get(name);
    }

    public World getWorld(String name) {
        return this.worlds.get(name);
    }

    public List<World> getWorlds() {
        return new ArrayList<>(this.worlds.values());
    }

    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(this.onlinePlayers.values());
    }

    /**
     * A player who joined since the start; one with no name for any other UUID.
     */
    public OfflinePlayer getOfflinePlayer(UUID uuid) {
        Player player = this.knownPlayers.get(uuid);
        return player != null ? player : () -> null;
    }

    public CommandSender getConsoleSender() {
        return this.console;
    }
}
