// Stand-in for Bukkit.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private final List<Entity> passengers = new ArrayList<>();
	private Location location;
	private Entity vehicle;
	private String customName;
	private boolean invulnerable, dead;
	private EntityDamageEvent lastDamageCause;

	protected Entity(EntityType type) { this.type = type; }
	public int getEntityId() { return id; }
	public EntityType getType() { return type; }
	public String getName() { return customName != null ? customName : type.name(); }
	public void setCustomName(String name) { customName = name; }
	/**
	 * Ignored, since nothing is shown.
	 */
	public void setCustomNameVisible(boolean visible) {}
	public boolean isInvulnerable() { return invulnerable; }
	public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
	public boolean isDead() { return dead; }
	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return vehicle != null ? vehicle.getLocation() : location; }
	/**
	 * Always succeeds and keeps any vehicle, so a rider still reports its vehicle's place; Bukkit
	 * dismounts a rider before teleporting it.
	 */
	public boolean teleport(Location location) { this.location = location; return true; }
	public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
	public void setLastDamageCause(EntityDamageEvent event) { lastDamageCause = event; }
	public Entity getVehicle() { return vehicle; }
	public List<Entity> getPassengers() { return new ArrayList<>(passengers); }
	public boolean addPassenger(Entity passenger) { passenger.leaveVehicle(); passenger.vehicle = this; return passengers.add(passenger); }

	public boolean leaveVehicle() { if (vehicle == null) return false; location = vehicle.getLocation(); vehicle.passengers.remove(this); vehicle = null; return true; }

	public boolean eject() { List<Entity> ejected = getPassengers(); ejected.forEach(Entity::leaveVehicle); return !ejected.isEmpty(); }

	public void remove() { dead = true; eject(); leaveVehicle(); }

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		Location l = getLocation();
		return getWorld().getEntities().stream().filter(e -> e != this && Math.abs(e.getLocation().getX() - l.getX()) <= x
				&& Math.abs(e.getLocation().getY() - l.getY()) <= y && Math.abs(e.getLocation().getZ() - l.getZ()) <= z).toList();
	}

	@Override public String toString() {
		Location l = getLocation();
		return id + " " + type + " " + getName() + " " + l.getX() + " " + l.getY() + " " + l.getZ() + (vehicle == null ? "" : " riding " + vehicle.id);
	}
}
