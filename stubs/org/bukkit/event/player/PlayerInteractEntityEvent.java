// Stand-in for Bukkit.
package org.bukkit.event.player;

import org.bukkit.entity.*;

public class PlayerInteractEntityEvent extends PlayerEvent {
	private final Entity clicked;

	public PlayerInteractEntityEvent(Player who, Entity clicked) { super(who); this.clicked = clicked; }
	public Entity getRightClicked() { return clicked; }
}
