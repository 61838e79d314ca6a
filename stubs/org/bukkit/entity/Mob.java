// Stand-in for Bukkit.
package org.bukkit.entity;

public class Mob extends LivingEntity {
	private LivingEntity target;

	protected Mob(EntityType type, double health) { super(type, health); }
	public LivingEntity getTarget() { return target; }
	/**
	 * Only stored, and no behaviour follows it.
	 */
	public void setTarget(LivingEntity target) { this.target = target; }
}
