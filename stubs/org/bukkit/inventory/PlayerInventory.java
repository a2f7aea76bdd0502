// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
	private final ItemStack[] armour = new ItemStack[4];
	private final List<ItemStack> contents = new ArrayList<>();

	/**
	 * Returns the live array, so writes change worn armour; Bukkit returns a copy.
	 */
	public ItemStack[] getArmorContents() {
		return armour;
	}

	public void setHelmet(ItemStack item) {
		armour[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armour[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armour[2] = item;
	}

	public void setBoots(ItemStack item) {
		armour[3] = item;
	}

	public void addItem(ItemStack item) {
		contents.add(item);
	}

	public void removeItem(ItemStack item) {
		contents.remove(item);
	}

	public String toString() {
		return contents.toString();
	}
}
