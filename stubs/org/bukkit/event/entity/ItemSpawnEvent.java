// Stand-in for Bukkit.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;

public class ItemSpawnEvent extends EntityEvent {
	public ItemSpawnEvent(Item spawnee) { super(spawnee); }
	@Override public Item getEntity() { return (Item) entity; }
}
