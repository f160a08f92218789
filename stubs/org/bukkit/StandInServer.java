// Stand-in for a server running Vault and an economy plugin. Reads lines until input ends:
// "player NAME BALANCE [PERMISSION...]", "death VICTIM [KILLER]", "balance NAME",
// "[as NAME] /LABEL ARGS...".
package org.bukkit;

import com.lanralio.vaultreturn.Main;

import java.util.*;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public class StandInServer {

    public static void main(String[] args) throws Exception {
        Bukkit.pluginManager = new PluginManager();
        Bukkit.servicesManager = new ServicesManager();
        Map<Player, Double> balances = new HashMap<>();
        Bukkit.servicesManager.register(Economy.class, new Economy() {
            public double getBalance(Player player) {
                return balances.get(player);
            }

            public EconomyResponse withdrawPlayer(Player player, double amount) {
                return amount > getBalance(player) ? new EconomyResponse(false) : depositPlayer(player, -amount);
            }

            public EconomyResponse depositPlayer(Player player, double amount) {
                balances.merge(player, amount, Double::sum);
                return new EconomyResponse(true);
            }
        });
        // Unlike a real server, which loads and enables plugins itself, the plugin is built and
        // enabled here directly, after the economy is registered so Main's load finds it.
        Main plugin = new Main();
        plugin.onEnable();

        Map<String, Player> players = new HashMap<>();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] w = in.nextLine().trim().split("\\s+");
            CommandSender sender = message -> System.out.println("[console] " + message);
            if (w[0].equals("as")) {
                sender = players.get(w[1]);
                w = Arrays.copyOfRange(w, 2, w.length);
            }
            if (w[0].equals("player")) {
                players.put(w[1], new Player(w[1], Set.of(Arrays.copyOfRange(w, 3, w.length))));
                balances.put(players.get(w[1]), Double.valueOf(w[2]));
            } else if (w[0].equals("death")) {
                players.get(w[1]).setKiller(w.length > 2 ? players.get(w[2]) : null);
                Bukkit.pluginManager.callEvent(new PlayerDeathEvent(players.get(w[1])));
            } else if (w[0].equals("balance")) {
                System.out.println(w[1] + ": " + balances.get(players.get(w[1])));
            } else if (w[0].startsWith("/")) {
                String label = w[0].substring(1);
                plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(w, 1, w.length));
            }
        }
    }
}
