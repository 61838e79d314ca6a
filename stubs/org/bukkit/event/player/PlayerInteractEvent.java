// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries no action, item or block, unlike Bukkit.
 */
public class PlayerInteractEvent extends PlayerEvent {
	public PlayerInteractEvent(Player who) { super(who); }
}
