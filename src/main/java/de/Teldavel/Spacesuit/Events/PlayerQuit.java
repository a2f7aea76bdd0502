/*
 * On quit, strips the spacesuit from a player listed in Main.equipped: it removes the jump and
 * speed effects, empties the four armor slots, deletes matching copies from the rest of the
 * inventory and drops the player from the list, so a rejoin starts unequipped.
 */
package de.Teldavel.Spacesuit.Events;

import de.Teldavel.Spacesuit.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;

public class PlayerQuit implements Listener {
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		
		Player p = e.getPlayer();
		
		if(Main.equipped.contains(p.getUniqueId())) {
			p.removePotionEffect(PotionEffectType.JUMP);
			p.removePotionEffect(PotionEffectType.SPEED);
			p.getInventory().setHelmet(new ItemStack(Material.AIR));
			p.getInventory().setChestplate(new ItemStack(Material.AIR));
			p.getInventory().setLeggings(new ItemStack(Material.AIR));
			p.getInventory().setBoots(new ItemStack(Material.AIR));
			// The stacks built by named only serve as patterns for removeItem, which takes away
			// one matching item per call.
			p.getInventory().removeItem(named(Material.GLASS, "Helmet"));
			p.getInventory().removeItem(named(Material.IRON_CHESTPLATE, "Chestplate"));
			p.getInventory().removeItem(named(Material.IRON_LEGGINGS, "Leggings"));
			p.getInventory().removeItem(named(Material.IRON_BOOTS, "Boots"));
			p.updateInventory();
			Main.equipped.remove(p.getUniqueId());
		}
	}

	/**
	 * Builds one suit piece named after the config entry Spacesuit.Items.<piece>, the same way
	 * Main creates the worn items, so the patterns match them.
	 */
	private ItemStack named(Material type, String piece) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Main.instance.getConfig().getString("Spacesuit.Items." + piece).replace('&', '§'));
		item.setItemMeta(meta);
		return item;
	}
}
