package de.Teldavel.Spacesuit.Events;

import de.Teldavel.Spacesuit.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Cancels fall damage for a player wearing the suit, whose jump effect would hurt on landing.
 */
public class EntityDamage implements Listener {
	
	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		if(e.getEntity() instanceof Player) {
			Player p = (Player) e.getEntity();
			if(Main.equipped.contains(p.getUniqueId()) && e.getCause() == EntityDamageEvent.DamageCause.FALL) {
				e.setCancelled(true);
			}
		}
	}
}
