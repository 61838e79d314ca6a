// Stand-in for Bukkit.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener listener) { Bukkit.getServer().getPluginManager().listeners.remove(listener); }
}
