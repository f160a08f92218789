/*
 * Handles the vaulttransfer command. It checks permission for player senders, then dispatches on
 * the first argument, where only reload is recognised. Every other case gets a configured usage
 * message.
 */
package com.lanralio.vaultreturn.commands;

import com.lanralio.vaultreturn.Main;
import com.lanralio.vaultreturn.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SubCommandsHandler implements CommandExecutor {

    private Main plugin;

    public SubCommandsHandler(Main plugin) {
        this.plugin = plugin;
        // Registering inside the constructor means creating this object is enough to route the
        // command here.
        plugin.getCommand("vaulttransfer").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Console and other non-player senders skip the permission check entirely.
        if(sender instanceof Player) {
            Player p = (Player) sender;
            if (!p.hasPermission("vaulttransfer.command")) {
                p.sendMessage(Utils.chat(plugin.getConfig().getString("usage.noPermission")));
                return true;
            }
        }

        if(args.length == 0) {
            sender.sendMessage(Utils.chat(plugin.getConfig().getString("usage.noArgs")));
            return true;
        }

        // Matching is case-insensitive, so RELOAD also works, and any arguments after the first
        // are ignored.
        switch(args[0].toLowerCase()) {
            case "reload":
                new ConfigReloader(sender, plugin);
                return true;
        }

        // Returning true here stops Bukkit from printing the plugin.yml usage text, because the
        // configured message replaces it.
        sender.sendMessage(Utils.chat(plugin.getConfig().getString("usage.wrongUsage")));
        return true;
    }
}
