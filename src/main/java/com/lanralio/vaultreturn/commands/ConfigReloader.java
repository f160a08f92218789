/*
 * Re-reads the plugin configuration when constructed, then tells the sender the result using the
 * freshly loaded usage.configReload text.
 */
package com.lanralio.vaultreturn.commands;

import com.lanralio.vaultreturn.utils.Utils;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class ConfigReloader {

    public ConfigReloader(CommandSender sender, Plugin plugin) {
        plugin.reloadConfig();
        sender.sendMessage(Utils.chat(plugin.getConfig().getString("usage.configReload")));
    }
}
