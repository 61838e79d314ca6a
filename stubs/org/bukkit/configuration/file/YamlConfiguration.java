// Stand-in for Bukkit.
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration extends FileConfiguration {
	public YamlConfigurationOptions options() { return new YamlConfigurationOptions(this); }

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (Exception e) {
			// a missing or broken file gives an empty configuration
		}
		return config;
	}
}
