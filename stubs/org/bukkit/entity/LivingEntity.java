// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.potion.*;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private double health;

	protected LivingEntity(EntityType type, double health) { super(type); this.health = health; }
	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	/**
	 * Ignored here.
	 */
	public void setInvisible(boolean invisible) {}
	public boolean addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); return true; }
	public PotionEffect getPotionEffect(PotionEffectType type) { return effects.get(type); }
	@Override public String toString() { return super.toString() + (effects.isEmpty() ? "" : " " + effects.keySet()); }
	/**
	 * Taken only from the last direct hit by a player.
	 */
	public Player getKiller() { return getLastDamageCause() instanceof EntityDamageByEntityEvent e && e.getDamager() instanceof Player p ? p : null; }
}
