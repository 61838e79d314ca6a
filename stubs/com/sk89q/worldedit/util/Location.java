// Stand-in for WorldGuard.
package com.sk89q.worldedit.util;

public class Location {
	private final double x, z;

	public Location(double x, double z) { this.x = x; this.z = z; }
	public double getX() { return x; }
	public double getZ() { return z; }
}
