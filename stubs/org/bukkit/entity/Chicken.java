// Stand-in for Bukkit.
package org.bukkit.entity;

public class Chicken extends Mob {
	public Chicken() { super(EntityType.CHICKEN, 4); }
	/**
	 * Ignored here.
	 */
	public void setBreed(boolean breed) {}
}
