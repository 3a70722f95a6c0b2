package it.dorvirex.unbreakableanvils.command;

import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;
import it.dorvirex.unbreakableanvils.util.Reloadable;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

/**
 * The {@code CommandReload} class reads the plugin's settings files again.
 */
public class CommandReload extends SubCommand
{
	// Configuration file
	private SettingsCommands settings;


	public CommandReload(MainCommand<? extends Plugin> main, String cmd, String perms, SettingsCommands settings)
	{
		super(main, cmd, perms);
		this.settings = settings;
	}

	/**
	 * The cast throws ClassCastException unless the main command's plugin implements Reloadable.
	 */
	@Override
	public void execute(CommandSender sender, String[] args)
	{
		// The plugin is the Reloadable that re-reads both settings files
		((Reloadable)this.main.getPlugin()).reload();
		// Sent only after reload() returns; if reading a settings file throws, the sender gets no
		// message.
		CommonsHelper.info(sender, this.settings.getCommandReloadMessage());
	}

	@Override
	protected boolean requiresPlayer()
	{
		// Can also be run from the console.
		return false;
	}

	@Override
	protected String getHelp()
	{
		return this.settings.getCommandReloadHelp();
	}
}
