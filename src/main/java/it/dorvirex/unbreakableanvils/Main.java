/*
 * Bootstraps the plugin. On enable it makes sure the data folder exists and loads the saved anvils
 * into one AnvilsManager. It builds both settings objects, registers the ua command and the anvil
 * listener, and then reloads the settings. On disable it writes the anvils back through the same
 * saver. The settings fields must be assigned before reload() runs, because reload() calls both of
 * them.
 */
package it.dorvirex.unbreakableanvils;

import org.bstats.bukkit.Metrics;
import it.dorvirex.unbreakableanvils.command.UaCommand;
import it.dorvirex.unbreakableanvils.config.SettingsCommands;
import it.dorvirex.unbreakableanvils.config.SettingsPlugin;
import it.dorvirex.unbreakableanvils.listener.AnvilsListener;
import it.dorvirex.unbreakableanvils.util.AnvilSaveLoader;
import it.dorvirex.unbreakableanvils.util.AnvilsManager;
import it.dorvirex.unbreakableanvils.util.CommonsHelper;
import it.dorvirex.unbreakableanvils.util.Reloadable;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Reloadable
{
	// Saving utility class
	private AnvilSaveLoader anvilSaveLoader;

	// Configuration file
	private SettingsCommands settingsCommands;
	private SettingsPlugin settingsPlugin;

	@Override
	public void onEnable()
	{
		// Getting the data folder
		File dataFolder = this.getDataFolder();

		// Creating the plugin folder if does not exists
		if (!dataFolder.exists())
		{
			dataFolder.mkdirs();
		}

		// Loading the saved anvils
		this.anvilSaveLoader = new AnvilSaveLoader(dataFolder);
		// The command and the listener get this same manager instance, so both act on one shared
		// set of anvils.
		AnvilsManager anvilsManager = this.anvilSaveLoader.loadAnvils();

		// Loading the configuration file
		this.settingsCommands = new SettingsCommands(dataFolder);
		this.settingsPlugin = new SettingsPlugin(dataFolder);

		// Registering commands
		Bukkit.getPluginCommand("ua").setExecutor(
				new UaCommand(this,this.settingsCommands, "ua", anvilsManager, this.settingsPlugin));

		// Registering events
		Bukkit.getPluginManager().registerEvents(new AnvilsListener(anvilsManager), this);

		// Reloading the configuration file
		this.reload();

		// Statistics
		new Metrics(this, 16314);
	}

	@Override
	public void onDisable()
	{
		try
		{
			this.anvilSaveLoader.saveAnvils();
		}
		catch (IOException e)
		{
			// The failure is only logged and not rethrown, so the plugin still finishes disabling.
			CommonsHelper.consoleInfo("Could not save the anvils! Here's the stacktrace:");
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads both settings files; onEnable calls it last, once both settings objects exist.
	 */
	@Override
	public void reload()
	{
		this.settingsCommands.reload();
		this.settingsPlugin.reload();
	}
}
