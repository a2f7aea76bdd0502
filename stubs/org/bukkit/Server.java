// Stand-in for the Bukkit API and the Minecraft server; its main is the start (see the README).
package org.bukkit;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = message -> System.out.println("console: " + message);

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * A real Bukkit Server is an interface with no main; here main reads one action per line from
	 * standard input, drives the plugin with it, and calls onDisable at end of input.
	 */
	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		Map<String, Player> players = new HashMap<>();
		plugin.onEnable();
		Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			if (w.length < 2) {
				continue;
			}
			Player p = players.computeIfAbsent(w[0].equals("op") ? w[1] : w[0], Player::new);
			CommandSender sender = w[0].equals("console") ? server.console : p;
			if (w[0].equals("op")) {
				p.setOp(true);
			} else if (w[1].startsWith("/")) {
				String label = w[1].substring(1);
				plugin.getDescription().getCommands().forEach((name, command) -> {
					// Only the command name is matched, so aliases and command permissions are not
					// checked, unlike Bukkit.
					if (name.equalsIgnoreCase(label) && !plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(w, 2, w.length))) {
						sender.sendMessage(command.get("usage").replace("<command>", label));
					}
				});
			} else if (w[1].equals("wear")) {
				ItemStack item = new ItemStack(Material.valueOf(w[3]));
				if (w.length > 4) {
					ItemMeta meta = item.getItemMeta();
					meta.setDisplayName(w[4]);
					item.setItemMeta(meta);
				}
				p.getInventory().getArmorContents()[Integer.parseInt(w[2])] = item;
			} else {
				Event e = w[1].equals("quit") ? new PlayerQuitEvent(p)
						: w[1].equals("click") ? new InventoryClickEvent(p.getInventory().getArmorContents()[Integer.parseInt(w[2])])
						: new EntityDamageEvent(p, DamageCause.valueOf(w[1].toUpperCase()));
				server.pluginManager.callEvent(e);
				if (!(e instanceof PlayerQuitEvent)) {
					System.out.println(String.join(" ", w) + " -> " + (e.isCancelled() ? "cancelled" : "not cancelled"));
				}
			}
		}
		plugin.onDisable();
	}
}
