// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No previous or new slot, unlike Bukkit.
 */
public class PlayerItemHeldEvent extends PlayerEvent {
	public PlayerItemHeldEvent(Player who) { super(who); }
}
