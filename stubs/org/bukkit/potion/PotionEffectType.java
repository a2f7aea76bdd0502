// Stand-in for the Bukkit API.
package org.bukkit.potion;

public enum PotionEffectType {
	JUMP, SPEED
}
