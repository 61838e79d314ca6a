// Stand-in for Bukkit. Nothing is rendered, so its looks are not kept.
package org.bukkit.entity;

public class ArmorStand extends LivingEntity {
	public ArmorStand() { super(EntityType.ARMOR_STAND, 20); }
	public void setMarker(boolean marker) {}
	public void setVisible(boolean visible) {}
	public void setSmall(boolean small) {}
	public void setBasePlate(boolean basePlate) {}
}
