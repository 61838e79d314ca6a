// Stand-in for Bukkit. Spawns fire their events; a cancelled spawn is not added.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.inventory.ItemStack;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() { entities.removeIf(Entity::isDead); return new ArrayList<>(entities); }
	public Entity spawnEntity(Location location, EntityType type) { return spawn(location, type, SpawnReason.CUSTOM); }

	public Entity spawn(Location location, EntityType type, SpawnReason reason) {
		Entity entity = switch (type) {
			case CHICKEN -> new Chicken();
			case SILVERFISH -> new Silverfish();
			case ARMOR_STAND -> new ArmorStand();
			// Any other type gets an AreaEffectCloud, whatever type was asked for.
			default -> new AreaEffectCloud();
		};
		return add(entity, location, entity instanceof LivingEntity living ? new CreatureSpawnEvent(living, reason) : null);
	}

	public Item dropItem(Location location, ItemStack item) { Item entity = new Item(item); return add(entity, location, new ItemSpawnEvent(entity)); }

	public <T extends Entity> T add(T entity, Location location, Event spawnEvent) {
		entity.teleport(location);
		if (spawnEvent != null) Bukkit.getServer().getPluginManager().callEvent(spawnEvent);
		if (spawnEvent == null || !spawnEvent.isCancelled()) entities.add(entity);
		return entity;
	}
}
