/*
 * Plugin entry point that gives players a named glass helmet and iron armor with strong jump and
 * speed effects on /Spaceequip, and takes them back on /Unspaceequip. The static instance,
 * equipped list and prefix are shared with the listeners. The listeners read the same config names
 * to lock suit items in place and to strip the suit when a player quits. onEnable must run first,
 * because it sets instance, loads the config and fills prefix before any command or listener needs
 * them.
 */
package de.Teldavel.Spacesuit;

import de.Teldavel.Spacesuit.Events.EntityDamage;
import de.Teldavel.Spacesuit.Events.InventoryClick;
import de.Teldavel.Spacesuit.Events.PlayerQuit;

import java.util.ArrayList;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set at the start of onEnable; the listeners reach the config through it.
	 */
	public static Main instance;
	/**
	 * UUIDs of players currently wearing the suit. The contains check before each add keeps every
	 * UUID in the list at most once.
	 */
	public static ArrayList<UUID> equipped = new ArrayList<UUID>();
	/**
	 * Stays empty until onEnable reads Spacesuit.Prefix, and is put in front of each player
	 * message.
	 */
	public static String prefix = "";
	
	public void onEnable() {
		instance = this;
		Server server = Bukkit.getServer();
		PluginManager pluginmanager = Bukkit.getServer().getPluginManager();
		pluginmanager.registerEvents(this, this);
		
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage("§6[§b§lSpacesuit§6] §eVersion: " + this.getDescription().getVersion() + "§a enabled!");
		
		// Runs after instance is set, because each listener is registered against instance.
		registerEvents();
		loadConfig();
		// Read after loadConfig, so the default config values are already copied in and saved.
		prefix = getConfig().getString("Spacesuit.Prefix").replace('&', '§');
	}
	
	private void registerEvents() {
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerQuit(), instance);
		Bukkit.getServer().getPluginManager().registerEvents(new InventoryClick(), instance);
		Bukkit.getServer().getPluginManager().registerEvents(new EntityDamage(), instance);
	}

	private void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveConfig();
		}
	
	public void onDisable() {
		Server server = Bukkit.getServer();
		ConsoleCommandSender console = server.getConsoleSender();
		console.sendMessage("§6[§b§lSpacesuit§6] §eVersion: " + this.getDescription().getVersion() + "§c disabled!");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The four suit stacks are rebuilt on every command, so their names follow the current
		// config. Equip puts them on, and unequip uses them as patterns for removeItem.
		ItemStack Helm = new ItemStack(Material.GLASS);
		ItemMeta HelmMeta = Helm.getItemMeta();
		HelmMeta.setDisplayName(instance.getConfig().getString("Spacesuit.Items.Helmet").replace('&', '§'));
		Helm.setItemMeta(HelmMeta);

		ItemStack Brust = new ItemStack(Material.IRON_CHESTPLATE);
		ItemMeta BrustMeta = Brust.getItemMeta();
		BrustMeta.setDisplayName(instance.getConfig().getString("Spacesuit.Items.Chestplate").replace('&', '§'));
		Brust.setItemMeta(BrustMeta);

		ItemStack Hose = new ItemStack(Material.IRON_LEGGINGS);
		ItemMeta HoseMeta = Hose.getItemMeta();
		HoseMeta.setDisplayName(instance.getConfig().getString("Spacesuit.Items.Leggings").replace('&', '§'));
		Hose.setItemMeta(HoseMeta);

		ItemStack Schuhe = new ItemStack(Material.IRON_BOOTS);
		ItemMeta SchuheMeta = Schuhe.getItemMeta();
		SchuheMeta.setDisplayName(instance.getConfig().getString("Spacesuit.Items.Boots").replace('&', '§'));
		Schuhe.setItemMeta(SchuheMeta);
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("Spaceequip")) {
				if (p.hasPermission("Spacesuit.Spaceequip")) {
					if (!(equipped.contains(p.getUniqueId()))) {
							p.sendMessage(prefix + instance.getConfig().getString("Spacesuit.Messages.Equip").replace('&', '§'));
							// A duration of 999999 ticks is about 13.9 hours at 20 ticks per
							// second. Amplifier 20 gives Jump Boost level 21, and amplifier 1
							// gives Speed II.
							p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 999999, 20));
							p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 1));
							// Armor the player already wore is moved into the inventory before the
							// slots are overwritten.
							for (ItemStack worn : p.getInventory().getArmorContents()) {
								if (worn != null && worn.getType() != Material.AIR) {
									p.getInventory().addItem(worn);
								}
							}
							p.getInventory().setHelmet(Helm);
							p.getInventory().setChestplate(Brust);
							p.getInventory().setLeggings(Hose);
							p.getInventory().setBoots(Schuhe);
							p.updateInventory();
							equipped.add(p.getUniqueId());
							return true;
					} else {
						p.sendMessage(prefix + instance.getConfig().getString("Spacesuit.Messages.AlreadyEquipped").replace('&', '§'));
						return true;
					}
				} else {
					p.sendMessage(prefix + instance.getConfig().getString("Spacesuit.Messages.NoPermission").replace('&', '§'));
					return true;
				}
			} else if (cmd.getName().equalsIgnoreCase("Unspaceequip")) {
				// Unequipping checks the same Spacesuit.Spaceequip permission as equipping.
				if (p.hasPermission("Spacesuit.Spaceequip")) {
					if (equipped.contains(p.getUniqueId())) {
							p.sendMessage(prefix + instance.getConfig().getString("Spacesuit.Messages.Deequip").replace('&', '§'));
							p.removePotionEffect(PotionEffectType.JUMP);
							p.removePotionEffect(PotionEffectType.SPEED);
							// The armor slots are cleared first; then removeItem deletes one
							// matching copy of each piece from the rest of the inventory.
							p.getInventory().setHelmet(new ItemStack(Material.AIR));
							p.getInventory().setChestplate(new ItemStack(Material.AIR));
							p.getInventory().setLeggings(new ItemStack(Material.AIR));
							p.getInventory().setBoots(new ItemStack(Material.AIR));
							p.getInventory().removeItem(Helm);
							p.getInventory().removeItem(Brust);
							p.getInventory().removeItem(Hose);
							p.getInventory().removeItem(Schuhe);
							p.updateInventory();
							equipped.remove(p.getUniqueId());
							return true;
					} else {
						p.sendMessage(prefix + instance.getConfig().getString("Spacesuit.Messages.NoSpacesuitEquipped").replace('&', '§'));
						return true;
					}
				} else {
					p.sendMessage(prefix + instance.getConfig().getString("Spacesuit.Messages.NoPermission").replace('&', '§'));
					return true;
				}
			}
		}
		// Returning false for console senders or other command names makes Bukkit show the
		// command's usage message; every handled branch returns true.
		return false;
	}
}
