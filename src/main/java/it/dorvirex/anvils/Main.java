package it.dorvirex.anvils;

import org.bstats.bukkit.Metrics;
import it.dorvirex.anvils.listener.AnvilListener;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin {

	/**
	 * The list is shared by static methods and wrapped as synchronized. Iterating it in the list
	 * and save code is not guarded by a lock on the list.
	 */
	private static List<Location> anvilsLocations = Collections.synchronizedList(new ArrayList<Location>());
	// Saved lines that could not be loaded, written back as they are so that saving loses none
	private static List<String> unloadedLines = new ArrayList<>();

	/**
	 * The chat formatter is on Minecraft Color Codes.
	 */

	public static final String PLUGIN_NAME = "Unbreakable Anvils";
	public static final String INITMSG = "&c["+"&6";
	public static final String ENDMSG = "&c]&7 ";
	public static final String TITLE = INITMSG + "UA" +ENDMSG;
	public static final String VERSION = PLUGIN_NAME+"-2.0.0";
	/**
	 * With the space removed this gives "plugins/UnbreakableAnvils/", relative to the server's
	 * working directory.
	 */
	public static final String FOLDER = "plugins/"+PLUGIN_NAME.replaceAll(" ", "")+"/"; //"plugins/UnbreakableAnvils/"
	public static final String ANVILS = FOLDER+"unbreakable anvils.txt";
	public static final String ADMIN_PERMS = "unbreakableanvils.ua";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("ua")) {
			if (isAdmin(sender)) {
				if (args.length>0) {
					if (args[0].equalsIgnoreCase("toggle")) {
						if (sender instanceof Player) { //Toggling needs a target block, so only players can do it
							Player player = (Player) sender;
							// Passing a null set makes only air count as transparent. The reach is
							// limited to 5 blocks.
							Block target = player.getTargetBlock(null, 5);
							if (target.getType() == Material.ANVIL) {
								Location locationAnvil = target.getLocation();
								// toggleAnvil flips membership, so running the command twice on
								// the same anvil adds it and then removes it.
								if (toggleAnvil(locationAnvil))
									info(player, "Unbreakable anvil set at &b["+formatLocation(locationAnvil)+"&b]");
								else
									info(player, "Unbreakable anvil removed");
							} else
								info(player, "&cYou are not looking at an anvil!");
						}
					} else if (args[0].equalsIgnoreCase("list")) {
						// Only an empty list reaches the hint about "/ua toggle". Every other
						// branch also ends by returning true.
						if (anvilsLocations.size()>0) {
							info(sender, "List of all unbreakable anvils:");
							for (Location location : anvilsLocations)
								info(sender, formatLocation(location));
							return true;
						} else
							info(sender, "There are not unbreakable anvils yet. In order to create one you have to type \"&b/ua toggle&7\" while you are looking at one");
					} else if (args[0].equalsIgnoreCase("version")) {
						info(sender, getFormattedPluginVersion());
					} else if (args[0].equalsIgnoreCase("help")) {
						info(sender, "Please type \"&b/ua toggle&7\" to add/remove an unbreakable anvil");
						info(sender, "Please type \"&b/ua list&7\" to get the list of unbreakable anvils created");
						info(sender, "Please type \"&b/ua help&7\" to get this guide (Captain Obvious)");
						info(sender, "Please type \"&b/ua version&7\" to get the current plugin version");
					} else
						info(sender, "&cCommand not found. Please type \"&b/ua help&c\"");
				} else
					info(sender, "Please type \"&b/ua help&7\"");
			} else
				info(sender, getFormattedPluginVersion());
		}
		// Returning true always means Bukkit never prints the command's usage text, even for
		// unknown subcommands.
		return true;
	}

	@Override
	public void onEnable() {
		new Metrics(this, 16314); //bStats plugin id
		// The folder must exist before the file can be created inside it.
		checkFolder();
		checkFile(ANVILS);
		// Loading happens before the listener is registered, so protection is in place from the
		// first event.
		loadAnvils(getLinesFromFile(ANVILS));
		Bukkit.getPluginManager().registerEvents(new AnvilListener(this), this);
		getServer().getPluginCommand("ua").setPermissionMessage(getFormattedPluginVersion());
		consoleInfo(VERSION+" enabled! :)");
	}

	@Override
	public void onDisable() {
		// The whole list is written only when the plugin is disabled. Anvils toggled since the
		// last disable are lost if the server stops without calling it.
		saveAnvils();
		consoleInfo(VERSION+" disabled! :(");
	}

	private static String formatLocation(Location location) {
		// For example, block 10,64,-3 in "world" is shown as "&a10&b,&a64&b,&a-3&b@&aworld".
		return "&a"+location.getBlockX()+"&b,&a"+location.getBlockY()+"&b,&a"+location.getBlockZ()+"&b@&a"+location.getWorld().getName();
	}

	/**
	 * Each line is "world x y z", for example "world 10 64 -3". A line that is short or
	 * non-numeric, or whose world is not loaded, is kept for the next save; one whose block is no
	 * longer an anvil is skipped. Neither gets a message.
	 */
	private static void loadAnvils(List<String> lines) {
		for(String line : lines) {
			String data[] = line.split(" ");
			try {
				// If the world is not loaded, getWorld returns null and the Location gets a null
				// world. The exception this raises is caught below, where the line is kept.
				Location location = new Location(Bukkit.getWorld(data[0]), Integer.parseInt(data[1]), Integer.parseInt(data[2]), Integer.parseInt(data[3]));
				if(location.getBlock().getType() == Material.ANVIL)
					toggleAnvil(location);
			} catch (Exception e) {
				unloadedLines.add(line);
			}
		}
	}

	/**
	 * Returns true when the location was added and false when it was removed.
	 */
	public static boolean toggleAnvil(Location location) { //If the anvil is set as unbreakable it returns "true", "false" if it has been removed
		int index = getAnvilIndex(location);
		if(index == -1) //It is not present
			anvilsLocations.add(location);
		else
			anvilsLocations.remove(index);
		return index == -1;
	}

	public static boolean isUnbreakableAnvil(Location location) { //If the anvil is set as unbreakable it returns "true", "false" otherwise
		return getAnvilIndex(location) == -1 ? false : true;
	}

	/**
	 * This is a linear scan, so each lookup costs time in proportion to the number of saved
	 * anvils.
	 */
	private static int getAnvilIndex(Location location) { //If the anvil is set as unbreakable it returns its position in the Arraylist "anvilsLocations", otherwise "-1"
		int index = -1;
		for(int i=0; i<anvilsLocations.size(); i++) {
			if(areLocationsEqual(location, anvilsLocations.get(i))) {
				index = i;
				break;
			}
		}
		return index;
	}

	private static boolean areLocationsEqual(Location pos1, Location pos2) {
		// Locations match by block coordinates and world name only. Fractional positions and yaw
		// or pitch are ignored.
		if (pos1.getBlockX() == pos2.getBlockX() && pos1.getBlockY() == pos2.getBlockY() && pos1.getBlockZ() == pos2.getBlockZ()
				&& pos1.getWorld().getName().equals(pos2.getWorld().getName()))
			return true;
		return false;
	}

	private void checkFolder() {
		new File(FOLDER).mkdirs();
	}

	private void checkFile(String fileName) {
		try {
			new File(fileName).createNewFile();
		} catch (IOException e) {
			consoleInfo("Could not create the file "+fileName+"!");
		}
	}

	private static List<String> getLinesFromFile(String path) {
		List<String> fileContent = new ArrayList<>();
		BufferedReader br=null;
		try {
			File globalFile = new File(path);
			if(!globalFile.exists())
				globalFile.createNewFile();
			br = new BufferedReader(new FileReader(globalFile));
			String line = null;
			do {
				line = br.readLine();
				if(line != null)
					fileContent.add(line);
			} while(line != null);
		} catch (IOException e) {
			consoleInfo("&cCould not read the file "+path+"!");
		} finally {
			try {
				if(br != null)
					br.close();
			} catch (IOException e) {}
		}
		return fileContent;
	}

	private static void saveAnvils() {
		try {
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(ANVILS)));
			String newLine = System.getProperty("line.separator");
			for (String line : unloadedLines)
				bw.write(line+newLine);
			for (int i=0; i<anvilsLocations.size(); i++) {
				Location location = anvilsLocations.get(i);
				bw.write(location.getWorld().getName()+" "+location.getBlockX()+" "+location.getBlockY()+" "+location.getBlockZ());
				// No separator follows the last entry, so the file has no trailing blank line.
				if (i != anvilsLocations.size()-1)
					bw.write(newLine);
			}
			// If a write throws, close is skipped and the writer stays open.
			bw.close();
		} catch (IOException e) {
			consoleInfo("&cCould not save unbreakable anvils created!");
			e.printStackTrace();
		}
	}

	public static boolean isAdmin(CommandSender sender) {
		return sender.hasPermission(ADMIN_PERMS);
	}

	public static String getFormattedPluginVersion() {
		return "&7Using version: &a"+ VERSION +" &7by &6PluginDev&7.";
	}

	public static void info(CommandSender sender, String msg) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', TITLE+msg));
	}

	public static void consoleInfo(String msg) {
		info(Bukkit.getConsoleSender(), msg);
	}
}
