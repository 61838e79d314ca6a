// Stand-in for Bukkit.
package org.bukkit.entity;

public class Silverfish extends Mob {
	public Silverfish() { super(EntityType.SILVERFISH, 8); }
}
