// Stand-in for Bukkit. The server calls init.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;

/**
 * Keeps init's values; setEnabled calls onEnable or onDisable only when the state changes.
 */
public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private boolean enabled;

	public final void init(Server server, PluginDescriptionFile description, File dataFolder) { this.server = server; this.description = description; this.dataFolder = dataFolder; }

	public void onLoad() {}
	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public PluginDescriptionFile getDescription() { return description; }
	public Logger getLogger() { return Logger.getLogger(description.getName()); }
	public boolean isEnabled() { return enabled; }
	/**
	 * Rereads the file on each call, unlike Bukkit, which caches the configuration.
	 */
	public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }
	public void saveDefaultConfig() { saveResource("config.yml", false); }
	public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
	public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled) return;
		this.enabled = enabled;
		if (enabled) onEnable(); else onDisable();
	}

	public void saveResource(String resourcePath, boolean replace) {
		File file = new File(dataFolder, resourcePath);
		if (file.exists() && !replace) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getResource(resourcePath)) {
			// A missing resource throws NullPointerException here, unlike Bukkit's
			// IllegalArgumentException.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
