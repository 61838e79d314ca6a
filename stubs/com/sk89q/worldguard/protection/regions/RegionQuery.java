// Stand-in for WorldGuard.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.util.Location;
import com.sk89q.worldguard.protection.flags.StateFlag;

public class RegionQuery {
	private final RegionContainer container;

	RegionQuery(RegionContainer container) { this.container = container; }

	public boolean testState(Location location, Object player, StateFlag... flags) {
		for (StateFlag flag : flags) {
			boolean allowed = container.regions.stream().anyMatch(r -> r.flag().equalsIgnoreCase(flag.getName())
					&& location.getX() >= r.minX() && location.getX() <= r.maxX() && location.getZ() >= r.minZ() && location.getZ() <= r.maxZ());
			if (!allowed && !flag.getDefault()) return false;
		}
		return true;
	}
}
