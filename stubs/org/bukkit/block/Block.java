// Stand-in for Bukkit. The world is flat: solid ground below y=64.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final int y;

	public Block(int y) { this.y = y; }
	public Material getType() { return y < 64 ? Material.GRASS_BLOCK : Material.AIR; }
	public Block getRelative(BlockFace face) { return new Block(y + face.getModY()); }
}
