// Stand-in for WorldGuard.
package com.sk89q.worldguard.protection.flags.registry;

import java.util.*;

import com.sk89q.worldguard.protection.flags.StateFlag;

public class FlagRegistry {
	private final Map<String, StateFlag> flags = new HashMap<>();

	public StateFlag get(String name) { return flags.get(name.toLowerCase()); }

	public void register(StateFlag flag) throws FlagConflictException {
		if (flags.putIfAbsent(flag.getName().toLowerCase(), flag) != null) throw new FlagConflictException("A flag already exists by the name " + flag.getName());
	}
}
