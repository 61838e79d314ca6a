// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class EntityEvent extends Event {
	protected final Entity entity;

	public EntityEvent(Entity what) { entity = what; }
	public Entity getEntity() { return entity; }
	public EntityType getEntityType() { return entity.getType(); }
}
