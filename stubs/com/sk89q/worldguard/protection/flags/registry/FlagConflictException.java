// Stand-in for WorldGuard.
package com.sk89q.worldguard.protection.flags.registry;

public class FlagConflictException extends RuntimeException {
	public FlagConflictException(String message) { super(message); }
}
