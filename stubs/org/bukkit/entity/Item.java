// Stand-in for Bukkit.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack itemStack;

	public Item(ItemStack itemStack) { super(EntityType.DROPPED_ITEM); this.itemStack = itemStack; }
	@Override public String getName() { return itemStack.toString(); }
	public ItemStack getItemStack() { return itemStack; }
	/**
	 * Ignored, so there is no pickup delay.
	 */
	public void setPickupDelay(int delay) {}
}
