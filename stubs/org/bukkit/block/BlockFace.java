// Stand-in for Bukkit.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only DOWN, with only a y offset.
	 */
	DOWN(-1);

	private final int modY;

	BlockFace(int modY) { this.modY = modY; }
	public int getModY() { return modY; }
}
