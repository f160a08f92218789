package com.lanralio.vaultreturn;

import com.lanralio.vaultreturn.commands.SubCommandsHandler;
import com.lanralio.vaultreturn.listeners.theKillListener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's start; the listener reads the economy when built, so it comes last.
 */
public class Main extends JavaPlugin {

    private static Economy econ;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // With no Economy provider registered, this stays null and getEconomy returns null.
        econ = Bukkit.getServicesManager().load(Economy.class);
        new SubCommandsHandler(this);
        new theKillListener(this);
    }

    public static Economy getEconomy() {
        return econ;
    }
}
