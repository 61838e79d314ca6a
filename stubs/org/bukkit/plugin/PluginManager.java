// Stand-in for Bukkit.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final List<Listener> listeners = new ArrayList<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();

	public Plugin getPlugin(String name) { return plugins.get(name); }
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }
	public void enablePlugin(JavaPlugin plugin) { plugins.put(plugin.getDescription().getName(), plugin); plugin.setEnabled(true); }
	public void disablePlugins() { plugins.values().forEach(plugin -> plugin.setEnabled(false)); }

	/**
	 * Handlers have no priorities, and a handler's exception reaches the caller, whereas Bukkit
	 * logs it and goes on.
	 */
	public void callEvent(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			for (Method method : listener.getClass().getMethods()) {
				if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) continue;
				try {
					method.invoke(listener, event);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e.getCause());
				}
			}
		}
	}
}
