/*
 * Converts & colour codes in configured text into Minecraft chat colour codes.
 */
package com.lanralio.vaultreturn.utils;

import org.bukkit.ChatColor;

public class Utils {
    public static String chat (String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
