// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	AIR, GLASS, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS
}
