/*
 * Locks the four spacesuit pieces in place by cancelling any inventory click on an item whose type
 * and display name match a suit piece. The names are read from the config with '&' turned into
 * '§', so they compare equal to the names Main gives the items. Matching is by type plus exact
 * name, so any other glass or iron armor item with that name is locked too.
 */
package de.Teldavel.Spacesuit.Events;

import de.Teldavel.Spacesuit.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class InventoryClick implements Listener {
	
	@EventHandler
	public void Click(InventoryClickEvent e){
		// The click is only stopped when the clicked slot holds a named item; empty slots and
		// unnamed items pass untouched.
		if(e.getCurrentItem() != null) {
			if(e.getCurrentItem().hasItemMeta()) {
				if(e.getCurrentItem().getItemMeta().getDisplayName() != null) {
					if(e.getCurrentItem().getType().equals(Material.GLASS)) {
						if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.instance.getConfig().getString("Spacesuit.Items.Helmet").replace('&', '§'))) {
							e.setCancelled(true);
					}
				}
				if(e.getCurrentItem().getType().equals(Material.IRON_CHESTPLATE)) {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.instance.getConfig().getString("Spacesuit.Items.Chestplate").replace('&', '§'))) {
						e.setCancelled(true);
					}
				}
				if(e.getCurrentItem().getType().equals(Material.IRON_LEGGINGS)) {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.instance.getConfig().getString("Spacesuit.Items.Leggings").replace('&', '§'))) {
						e.setCancelled(true);
					}
				}
				if(e.getCurrentItem().getType().equals(Material.IRON_BOOTS)) {
					if(e.getCurrentItem().getItemMeta().getDisplayName().equals(Main.instance.getConfig().getString("Spacesuit.Items.Boots").replace('&', '§'))) {
						e.setCancelled(true);
						}
					}
				}
			}
		}
	}
}
