/*
 * Static helpers for display and saving: they resolve owner names from UUIDs and return anvil
 * streams ordered by world name.
 */
package it.dorvirex.unbreakableanvils.util;

import java.util.Collection;
import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Util {
	
	private static final String SERVER_NAME = "<Server>";
	private static final String UNKNOWN_NAME = "<UNKNOWN>";
	
	private Util() { }

	public static String getPlayerName(UUID uuid) {
		// A null owner means the server; a UUID whose name Bukkit does not know gets the unknown
		// placeholder.
		if(uuid == null)
			return SERVER_NAME;
		OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
		if(player == null || player.getName() == null) return UNKNOWN_NAME;
		return player.getName();
	}
	
	public static Stream<Anvil> getSortedAnvils(Collection<Anvil> anvils) {
		// Anvils in unloaded worlds are dropped first, because getWorldName would fail on a null
		// world; anvils within one world keep the stream's own order.
		return anvils.stream()
			.filter(anvil -> anvil.getLocation().getWorld() != null)
			.sorted((a1, a2) -> getWorldName(a1).compareTo(getWorldName(a2)));
	}
	
	public static String getWorldName(Anvil anvil) {
		return anvil.getLocation().getWorld().getName();
	}
}
