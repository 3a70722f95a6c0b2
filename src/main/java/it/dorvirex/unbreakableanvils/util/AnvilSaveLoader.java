/*
 * Reads and writes anvils.yml, moving its settings and per-owner anvil locations into the shared
 * AnvilsManager and back again. loadAnvils resets the manager and then fills in the always flag,
 * the world list and the anvils. The anvils may be a section keyed by owner UUID or SERVER, or a
 * flat list owned by the server. Each line has the form "world x y z". A line whose world is not
 * loaded is still registered, and it is also kept word for word so saveAnvils can write it back
 * unchanged.
 */
package it.dorvirex.unbreakableanvils.util;

import it.dorvirex.unbreakableanvils.config.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class AnvilSaveLoader extends Config {
	
	private static final String ALWAYS = "always";
	private static final String WORLDS = "worlds";
	private static final String ANVILS = "anvils";
	/**
	 * This key stands for the null owner, meaning anvils that belong to the server itself.
	 */
	private static final String SERVER = "SERVER";
	private AnvilsManager anvilsManager;
	// Saved lines of anvils whose world was not loaded, per owner, written back as they are
	private Map<UUID, List<String>> unloadedAnvils = new HashMap<>();
	
	public AnvilSaveLoader(File folder) {
		super(new File(folder, "anvils.yml"));
		this.anvilsManager = AnvilsManager.getInstance();
	}

	@Override
	protected void createDefault() {
		this.set(ALWAYS, "false");
		this.set(WORLDS, new ArrayList<String>());
	}

	public AnvilsManager loadAnvils() {
		this.anvilsManager.reset();
		
		// Only the text "true", in any letter case, enables the flag; any other value leaves it
		// off.
		this.anvilsManager.setAlwaysUnbreakable(this.getString(ALWAYS).equalsIgnoreCase("true"));
		this.getList(WORLDS).forEach(this.anvilsManager::setWorld);
		
		if(this.fileConfiguration.isConfigurationSection(ANVILS))
			this.fileConfiguration.getConfigurationSection(ANVILS).getKeys(false)
				.forEach(key -> this.getList(ANVILS + "." + key).forEach(line -> this.loadAnvil(key, line)));
		else
			// Flat list without owners: all anvils belong to the server
			this.getList(ANVILS).forEach(line -> this.loadAnvil(SERVER, line));
		
		return anvilsManager;
	}

	private void loadAnvil(String key, String line) {
		try {
			// Any key other than SERVER must parse as a UUID, or the catch below skips the line.
			UUID owner = key.equals(SERVER) ? null : UUID.fromString(key);
			Location location = AnvilSaveLoader.fromString(line);
			this.anvilsManager.setAnvil(owner, location);
			// Bukkit.getWorld returns null for a world that is not loaded, so this location cannot
			// be formatted back and its raw line is kept instead.
			if(location.getWorld() == null)
				this.unloadedAnvils.computeIfAbsent(owner, uuid -> new ArrayList<>()).add(line);
		}
		catch(Exception e) {
			// A malformed line, for example one with too few words or a non-integer coordinate, is
			// logged and skipped without stopping the rest of the load.
			CommonsHelper.consoleInfo("Could not load this anvil: '" + line + "' because of " + e);
		}
	}

	public void saveAnvils() throws IOException {
		// The flag is stored as the text "true" or "false", which matches createDefault and the
		// check in loadAnvils.
		this.set(ALWAYS, String.valueOf(this.anvilsManager.areAlwaysUnbreakable()));
		this.set(WORLDS, this.anvilsManager.getUnbreakableWorlds());
		// Drop the flat list before writing one section per owner
		if(!this.fileConfiguration.isConfigurationSection(ANVILS))
			this.fileConfiguration.set(ANVILS, null);
		
		this.anvilsManager.getAnvils().entrySet().stream()
			.forEach(entry -> {
				UUID key = entry.getKey();
				// Anvils in unloaded worlds are filtered out, so their lines as loaded are written after
				// the others.
				this.set(ANVILS + "." + (key == null ? SERVER : key), Stream.concat(Util.getSortedAnvils(entry.getValue()).map(AnvilSaveLoader::fromAnvil),
						this.unloadedAnvils.getOrDefault(key, Collections.emptyList()).stream()).collect(Collectors.toList()));
			});
		
		// The file is written only after every key has been set, so it is saved in one pass.
		this.save();
	}
	
	private static Location fromString(String line) {
		// Example: "world 10 64 -3" gives the world looked up by name and the block coordinates
		// 10, 64 and -3; any words after the fourth are ignored.
		String[] words = line.split(" ");
		return new Location(Bukkit.getWorld(words[0]), Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}
	
	private static String fromAnvil(Anvil anvil) {
		return fromLocation(anvil.getLocation());
	}
	
	private static String fromLocation(Location location) {
		// Block coordinates are written, so the output has exactly the shape that fromString
		// parses.
		return String.format("%s %d %d %d",
				location.getWorld().getName(),
				location.getBlockX(),
				location.getBlockY(),
				location.getBlockZ());
	}
}
