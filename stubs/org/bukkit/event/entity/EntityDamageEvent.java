// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Has no DamageCause, unlike Bukkit.
 */
public class EntityDamageEvent extends EntityEvent {
	private double damage;

	public EntityDamageEvent(Entity damagee, double damage) { super(damagee); this.damage = damage; }
	public double getDamage() { return damage; }
	public void setDamage(double damage) { this.damage = damage; }
}
