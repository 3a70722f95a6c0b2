/* Stand-in of the Bukkit server API, for building and testing the plug-in: not the real API. */
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

    /**
     * The character behind which a chat colour or format code stands.
     */
    static final char COLOR_CHAR = '\u00A7';

    /**
     * The letters and digits that name a colour or format.
     */
    static final String CODES = "[0-9A-FK-ORXa-fk-orx]";

    private ChatColor() { }

    /**
     * Turns every {@code altColorChar} that stands before a code into {@link #COLOR_CHAR}.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code letter's case, whereas Bukkit lowercases it.
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=" + CODES + ")",
                String.valueOf(COLOR_CHAR));
    }
}
