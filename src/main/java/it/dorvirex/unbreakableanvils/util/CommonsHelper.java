package it.dorvirex.unbreakableanvils.util;

import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class CommonsHelper {

	// Put before every message, as in the earlier version
	private static final String TITLE = "&c[&6UA&c]&7 ";

	private CommonsHelper() { }

	/**
	 * Sends the message behind the title, with its '&' colour codes turned into chat colours.
	 */
	public static void info(CommandSender sender, String message) {
		// The title goes through the translation too; a '&' not followed by a colour code is left
		// as it is.
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', TITLE + message));
	}

	public static void consoleInfo(String message) {
		info(Bukkit.getConsoleSender(), message);
	}

	/**
	 * "A", "A and B", "A, B and C" when {@code last} is "and"; {@code none} for an empty list.
	 */
	public static String playerListToString(List<String> players, String none, String last) {
		if (players.isEmpty())
			return none;
		int lastIndex = players.size() - 1;
		// One name needs no separator: ["A"] gives "A", ["A", "B"] gives "A and B".
		if (lastIndex == 0)
			return players.get(0);
		return String.join(", ", players.subList(0, lastIndex)) + " " + last + " " + players.get(lastIndex);
	}

	/**
	 * Replaces every {@code token} literally, unlike String.replaceAll that reads it as a pattern.
	 */
	public static String replaceAll(String text, String token, String value) {
		return text.replace(token, value);
	}

	public static int parseIntOrGetDefault(String text, int def) {
		try {
			// Null, blanks such as " 5" and values past int range also give def, since parseInt
			// throws NumberFormatException for each.
			return Integer.parseInt(text);
		}
		catch(NumberFormatException e) {
			return def;
		}
	}

	/**
	 * Whether both locations are the same block in the same world.
	 */
	public static boolean samePosInt(Location pos1, Location pos2) {
		// Block coordinates are floored: x 0.2 and 0.9 match, but -0.5 is block -1, not 0. Two
		// null worlds count as the same.
		return pos1.getBlockX() == pos2.getBlockX()
			&& pos1.getBlockY() == pos2.getBlockY()
			&& pos1.getBlockZ() == pos2.getBlockZ()
			&& Objects.equals(pos1.getWorld(), pos2.getWorld());
	}
}
