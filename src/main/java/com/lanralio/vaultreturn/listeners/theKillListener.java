/*
 * Moves money through Vault's Economy from a player killed by another player to the killer, and
 * sends configurable messages with %return%, %killer% and %killed% placeholders. The death handler
 * computes the amount as the victim's balance times returnMultiplier. It stops for immune victims
 * or non-positive amounts, optionally caps the transfer at maxReturn, and deposits only after a
 * successful withdrawal.
 */
package com.lanralio.vaultreturn.listeners;

import com.lanralio.vaultreturn.Main;
import com.lanralio.vaultreturn.utils.Utils;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class theKillListener implements Listener {

    private Main plugin;
    /**
     * Main.getEconomy() is read once at field initialisation, and that instance is used for every
     * later event.
     */
    private Economy econ = Main.getEconomy();

    public theKillListener(Main plugin) {
        this.plugin = plugin;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Placeholders are replaced before colour translation, so & codes inside display names are
     * translated too.
     */
    public String parse(String theMessage, String theKiller, String theKilled, String theMoney) {
        String newMessage = theMessage.replace("%return%", theMoney);
        newMessage = newMessage.replace("%killer%", theKiller);
        newMessage = newMessage.replace("%killed%", theKilled);
        return (Utils.chat(newMessage));
    }

    @EventHandler
    public void justKilled(PlayerDeathEvent event) {

        Player elMuerto = event.getEntity();
        Player elAsesino = elMuerto.getKiller();

        // Deaths without a player killer, and self-kills, move no money and send no message.
        if(elAsesino == null || elMuerto == elAsesino) {
            return;
        }
        // Example: a balance of 200 with returnMultiplier 0.5 gives 100.0, which String.valueOf
        // renders as "100.0".
        double elDinero = econ.getBalance(elMuerto) * plugin.getConfig().getDouble("returnMultiplier");

        String nMuerto = elMuerto.getDisplayName();
        String nAsesino = elAsesino.getDisplayName();
        String nDinero = String.valueOf(elDinero);

        // Immune victims keep their money. The killer gets only immunePlayerMessage, showing
        // maxReturn when the limiter is on and the uncapped amount otherwise, and an empty message
        // sends nothing.
        if(elMuerto.hasPermission("vaulttransfer.immune")) {
            if (!(plugin.getConfig().getString("immunePlayerMessage").isEmpty())) {
                if(plugin.getConfig().getBoolean("returnLimiter")) {
                    elAsesino.sendMessage(parse(plugin.getConfig().getString("immunePlayerMessage"), nAsesino, nMuerto, String.valueOf(plugin.getConfig().getInt("maxReturn"))));
                    return;
                }
                elAsesino.sendMessage(parse(plugin.getConfig().getString("immunePlayerMessage"), nAsesino, nMuerto, nDinero));
            }
            return;
        }

        // Zero or negative amounts, from an empty balance or a non-positive multiplier, stop here.
        if(elDinero <= 0) {
            if(!(plugin.getConfig().getString("emptyReturnMessage").isEmpty())) {
                elAsesino.sendMessage(parse(plugin.getConfig().getString("emptyReturnMessage"), nAsesino, nMuerto, nDinero));
            }
            return;
        }

        if(plugin.getConfig().getBoolean("returnLimiter")) {
            // Example: with maxReturn 50 and an amount of 100, only 50 is withdrawn. Amounts at or
            // below the cap fall through to the full transfer below.
            if(elDinero > plugin.getConfig().getInt("maxReturn")) {
                double maxMoney = plugin.getConfig().getInt("maxReturn");
                String nMaxMoney = String.valueOf(maxMoney);

                EconomyResponse r = econ.withdrawPlayer(elMuerto, maxMoney);
                // If the capped withdrawal fails, control falls through and tries the full
                // uncapped amount instead.
                if (r.transactionSuccess()) {
                    econ.depositPlayer(elAsesino, maxMoney);
                    if(!(plugin.getConfig().getString("killerMessage").isEmpty())) {
                        elAsesino.sendMessage(parse(plugin.getConfig().getString("killerMessage"), nAsesino, nMuerto, nMaxMoney));
                    }
                    if(!(plugin.getConfig().getString("killedMessage").isEmpty())) {
                        elMuerto.sendMessage(parse(plugin.getConfig().getString("killedMessage"), nAsesino, nMuerto, nMaxMoney));
                    }
                    return;
                }
            }
        }

        // Reached when the limiter is off, the amount is within the cap, or the capped withdrawal
        // failed.
        EconomyResponse r = econ.withdrawPlayer(elMuerto, elDinero);
        if (r.transactionSuccess()) {
            econ.depositPlayer(elAsesino, elDinero);
            if(!(plugin.getConfig().getString("killerMessage").isEmpty())) {
                elAsesino.sendMessage(parse(plugin.getConfig().getString("killerMessage"), nAsesino, nMuerto, nDinero));
            }
            if(!(plugin.getConfig().getString("killedMessage").isEmpty())) {
                elMuerto.sendMessage(parse(plugin.getConfig().getString("killedMessage"), nAsesino, nMuerto, nDinero));
            }
        }
    }
}
