// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender, Entity {
	private final UUID uniqueId = UUID.randomUUID();
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Ignores the permission name and returns only the op flag, while Bukkit checks the named
	 * permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.type(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void updateInventory() {
		System.out.println(name + " wears " + Arrays.toString(inventory.getArmorContents()) + ", carries " + inventory + ", effects " + effects.values());
	}
}
