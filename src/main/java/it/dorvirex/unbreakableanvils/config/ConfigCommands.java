/*
 * Defines the message keys for the command replies and help lines, and writes their default texts
 * into commands.yml inside the given folder. Each public key joins a command prefix ending in a
 * dot to a suffix, so COMMAND_TOGGLE plus "anvil-set" gives "toggle.anvil-set". SettingsCommands
 * reads every one of these keys back through getString. A key, its default in createDefault and
 * its read in SettingsCommands must therefore stay in step.
 */
package it.dorvirex.unbreakableanvils.config;

import java.io.File;

public class ConfigCommands extends Config {

    /**
     * Shared suffix for each command's help line, so COMMAND_RELOAD + HELP yields
     * "reload.help-message".
     */
    private static final String HELP = "help-message";

    public static final String GENERAL_HELP = "general-help";

    /**
     * Each prefix ends in a dot, so appending a suffix gives a dotted path with no extra
     * separator.
     */
    private static final String COMMAND_HELP = "help.";
    public static final String COMMAND_HELP_HELP = COMMAND_HELP + HELP;

    private static final String COMMAND_VERSION = "version.";
    public static final String COMMAND_VERSION_MESSAGE = COMMAND_VERSION + "message";
    public static final String COMMAND_VERSION_HELP = COMMAND_VERSION + HELP;

    private static final String COMMAND_RELOAD = "reload.";
    public static final String COMMAND_RELOAD_MESSAGE = COMMAND_RELOAD + "message";
    public static final String COMMAND_RELOAD_HELP = COMMAND_RELOAD + HELP;

    private static final String COMMAND_TOGGLE = "toggle.";
    public static final String COMMAND_TOGGLE_NOT_LOOKING_AT_ANVIL = COMMAND_TOGGLE + "not-looking-at-anvil";
    public static final String COMMAND_TOGGLE_ANVIL_SET = COMMAND_TOGGLE + "anvil-set";
    public static final String COMMAND_TOGGLE_ANVIL_REMOVED = COMMAND_TOGGLE + "anvil-removed";
    public static final String COMMAND_TOGGLE_TOO_MANY_ANVILS = COMMAND_TOGGLE + "too-many-anvils";
    public static final String COMMAND_TOGGLE_FORCE_REMOVED = COMMAND_TOGGLE + "force-removed";
    public static final String COMMAND_TOGGLE_ALREADY_EXISTING = COMMAND_TOGGLE + "already-existing";
    public static final String COMMAND_TOGGLE_HELP = COMMAND_TOGGLE + HELP;

    private static final String COMMAND_LIST = "list.";
    public static final String COMMAND_LIST_FORMAT = COMMAND_LIST + "format";
    public static final String COMMAND_LIST_NO_OWNED_ANVILS = COMMAND_LIST + "no-owned-anvils";
    public static final String COMMAND_LIST_HELP = COMMAND_LIST + HELP;

    private static final String COMMAND_ALWAYS = "always.";
    public static final String COMMAND_ALWAYS_SET = COMMAND_ALWAYS + "set";
    public static final String COMMAND_ALWAYS_REMOVED = COMMAND_ALWAYS + "removed";
    public static final String COMMAND_ALWAYS_HELP = COMMAND_ALWAYS + HELP;

    private static final String COMMAND_WORLD = "world.";
    public static final String COMMAND_WORLD_MUST_TELL_WORLD = COMMAND_WORLD + "must-tell-world";
    public static final String COMMAND_WORLD_NOT_FOUND = COMMAND_WORLD + "not-found";
    public static final String COMMAND_WORLD_ADDED = COMMAND_WORLD + "added";
    public static final String COMMAND_WORLD_REMOVED = COMMAND_WORLD + "removed";
    public static final String COMMAND_WORLD_HELP = COMMAND_WORLD + HELP;

    /**
     * The file name is fixed, so only the folder differs between instances.
     */
    public ConfigCommands(File folder) {
        super(new File(folder, "commands.yml"));
    }

    /**
     * The keys here are literal strings that repeat the constants above rather than using them, so
     * renaming a constant without editing its literal here leaves that default under the old key.
     * The texts hold &-prefixed codes and format slots as plain characters. Most use %s and %d for
     * positional arguments: list.format takes three integers and then a string. world.added and
     * world.removed use a {world} token instead, so those two need a different substitution from
     * the rest.
     */
    @Override
    protected void createDefault() {
        set("general-help", "Please type '&b/%s %s&r' to display a guide");

        set("help.help-message", "Displays this guide");
        set("version.message", "Using version: &6%s &rby &b%s");
        set("version.help-message", "Displays the plugin's current version");
        set("reload.message", "&aPlugin reloaded!");
        set("reload.help-message", "Reloads this plugin");
        set("toggle.not-looking-at-anvil", "&cYou are not looking at an anvil");
        set("toggle.anvil-set", "Unbreakable anvil &aadded");
        set("toggle.anvil-removed", "Unbreakable anvil &cremoved");
        set("toggle.too-many-anvils", "&cYou have too many anvils set!");
        set("toggle.force-removed", "&eAnvil (previously owned by '%s') forcefully removed");
        set("toggle.already-existing", "&cAnother player already set an unbreakable anvil there!");
        set("toggle.help-message", "Toggles an anvil to be unbreakable or not");
        set("list.format", "x: &a%d&r, y: &a%d&r, z: &a%d&r @ &a%s");
        set("list.no-owned-anvils", "&cYou don't have any anvils set");
        set("list.help-message", "Displays all the unbreakable anvils set");
        set("always.set", "Now &nall&r the anvils &neverywhere&r are &aunbreakable");
        set("always.removed", "The anvils are &cno longer&r unbreakable everywhere");
        set("always.help-message", "Toggles the anvils unbreakability everywhere");
        set("world.must-tell-world", "&cYou must specify a world");
        set("world.not-found", "World not found (is it loaded?)");
        set("world.added", "World &b{world} &aadded");
        set("world.removed", "World &b{world} &cremoved");
        set("world.help-message", "Marks an entire world to hold unbreakable anvils");
    }
}
