// Stand-in for Vault's economy API.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Declares just three of Vault's Economy methods.
 */
public interface Economy {

    double getBalance(Player player);

    EconomyResponse withdrawPlayer(Player player, double amount);

    EconomyResponse depositPlayer(Player player, double amount);
}
