/*
 * Caches every command message from ConfigCommands in its own field, so callers use plain getters
 * instead of key lookups. reload copies each key's string from the given config into the matching
 * field, and the getters return whatever the latest reload stored. Until reload has run, each
 * field is null. Adding a message needs a key constant and a default in ConfigCommands, and a
 * field, a read and a getter here.
 */
package it.dorvirex.unbreakableanvils.config;

import static it.dorvirex.unbreakableanvils.config.ConfigCommands.*;

import java.io.File;

/**
 * The type argument ties this class to ConfigCommands, so reload receives that config type
 * directly.
 */
public class SettingsCommands extends Settings<ConfigCommands> {
    /**
     * Field names mirror the constant names, so commandToggleAnvilSet holds the text at
     * "toggle.anvil-set".
     */
    private String generalHelp;
    private String commandHelpHelp;

    private String commandVersionMessage;
    private String commandVersionHelp;

    private String commandReloadMessage;
    private String commandReloadHelp;

    private String commandToggleNotLookingAtAnvil;
    private String commandToggleAnvilSet;
    private String commandToggleAnvilRemoved;
    private String commandToggleTooManyAnvils;
    private String commandToggleForceRemoved;
    private String commandToggleAlreadyExisting;
    private String commandToggleHelp;

    private String commandListFormat;
    private String commandListNoOwnedAnvils;
    private String commandListHelp;

    private String commandAlwaysSet;
    private String commandAlwaysRemoved;
    private String commandAlwaysHelp;

    private String commandWorldMustTellWorld;
    private String commandWorldNotFound;
    private String commandWorldAdded;
    private String commandWorldRemoved;
    private String commandWorldHelp;


    public SettingsCommands(File folder) {
        // Hands the class object and the folder to the base type; ConfigCommands itself builds
        // commands.yml inside that folder.
        super(folder, ConfigCommands.class);
    }

    /**
     * Overwrites every field on each call, so a reload after editing commands.yml replaces all
     * cached texts at once. The order of the reads does not matter, since each field depends only
     * on its own key.
     */
    @Override
    protected void reload(ConfigCommands config) {
        // The default text has two %s slots, so a caller formatting it must supply two arguments.
        generalHelp = config.getString(GENERAL_HELP);

        commandHelpHelp = config.getString(COMMAND_HELP_HELP);

        commandVersionMessage = config.getString(COMMAND_VERSION_MESSAGE);
        commandVersionHelp = config.getString(COMMAND_VERSION_HELP);

        commandReloadMessage = config.getString(COMMAND_RELOAD_MESSAGE);
        commandReloadHelp = config.getString(COMMAND_RELOAD_HELP);

        commandToggleNotLookingAtAnvil = config.getString(COMMAND_TOGGLE_NOT_LOOKING_AT_ANVIL);
        commandToggleAnvilSet = config.getString(COMMAND_TOGGLE_ANVIL_SET);
        commandToggleAnvilRemoved = config.getString(COMMAND_TOGGLE_ANVIL_REMOVED);
        commandToggleTooManyAnvils = config.getString(COMMAND_TOGGLE_TOO_MANY_ANVILS);
        // The default has one %s slot, filled with the previous owner's name.
        commandToggleForceRemoved = config.getString(COMMAND_TOGGLE_FORCE_REMOVED);
        commandToggleAlreadyExisting = config.getString(COMMAND_TOGGLE_ALREADY_EXISTING);
        commandToggleHelp = config.getString(COMMAND_TOGGLE_HELP);

        // The default expects x, y and z as integers and then a string, to match its three %d and
        // one %s.
        commandListFormat = config.getString(COMMAND_LIST_FORMAT);
        commandListNoOwnedAnvils = config.getString(COMMAND_LIST_NO_OWNED_ANVILS);
        commandListHelp = config.getString(COMMAND_LIST_HELP);

        commandAlwaysSet = config.getString(COMMAND_ALWAYS_SET);
        commandAlwaysRemoved = config.getString(COMMAND_ALWAYS_REMOVED);
        commandAlwaysHelp = config.getString(COMMAND_ALWAYS_HELP);

        commandWorldMustTellWorld = config.getString(COMMAND_WORLD_MUST_TELL_WORLD);
        commandWorldNotFound = config.getString(COMMAND_WORLD_NOT_FOUND);
        // Unlike the others, these two defaults use a {world} token, so String.format alone leaves
        // them unchanged.
        commandWorldAdded = config.getString(COMMAND_WORLD_ADDED);
        commandWorldRemoved = config.getString(COMMAND_WORLD_REMOVED);
        commandWorldHelp = config.getString(COMMAND_WORLD_HELP);
    }

    /**
     * Getters return the cached reference, so edits to commands.yml show up only after reload.
     */
    public String getCommandToggleForceRemoved() {
        return commandToggleForceRemoved;
    }

    public String getCommandToggleAlreadyExisting() {
        return commandToggleAlreadyExisting;
    }

    public String getCommandListNoOwnedAnvils() {
        return commandListNoOwnedAnvils;
    }
    
    public String getGeneralHelp() {
        return generalHelp;
    }

    public String getCommandHelpHelp() {
        return commandHelpHelp;
    }

    public String getCommandVersionMessage() {
        return commandVersionMessage;
    }

    public String getCommandVersionHelp() {
        return commandVersionHelp;
    }

    public String getCommandReloadMessage() {
        return commandReloadMessage;
    }

    public String getCommandReloadHelp() {
        return commandReloadHelp;
    }

    public String getCommandToggleNotLookingAtAnvil() {
        return commandToggleNotLookingAtAnvil;
    }

    public String getCommandToggleAnvilSet() {
        return commandToggleAnvilSet;
    }

    public String getCommandToggleAnvilRemoved() {
        return commandToggleAnvilRemoved;
    }

    public String getCommandToggleTooManyAnvils() {
        return commandToggleTooManyAnvils;
    }

    public String getCommandToggleHelp() {
        return commandToggleHelp;
    }

    public String getCommandListFormat() {
        return commandListFormat;
    }

    public String getCommandListHelp() {
        return commandListHelp;
    }

    public String getCommandAlwaysSet() {
        return commandAlwaysSet;
    }

    public String getCommandAlwaysRemoved() {
        return commandAlwaysRemoved;
    }

    public String getCommandAlwaysHelp() {
        return commandAlwaysHelp;
    }

    public String getCommandWorldMustTellWorld() {
        return commandWorldMustTellWorld;
    }

    public String getCommandWorldNotFound() {
        return commandWorldNotFound;
    }

    public String getCommandWorldAdded() {
        return commandWorldAdded;
    }

    public String getCommandWorldRemoved() {
        return commandWorldRemoved;
    }

    public String getCommandWorldHelp() {
        return commandWorldHelp;
    }
}
