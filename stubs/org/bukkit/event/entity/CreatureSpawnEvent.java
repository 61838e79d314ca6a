// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

public class CreatureSpawnEvent extends EntityEvent {
	/**
	 * Only two of Bukkit's spawn reasons.
	 */
	public enum SpawnReason { CUSTOM, NATURAL }

	private final SpawnReason reason;

	public CreatureSpawnEvent(LivingEntity spawnee, SpawnReason reason) { super(spawnee); this.reason = reason; }
	public SpawnReason getSpawnReason() { return reason; }
	public Location getLocation() { return entity.getLocation(); }
}
