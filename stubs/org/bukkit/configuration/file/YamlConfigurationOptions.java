// Stand-in for Bukkit. Nothing reads the header back, so it is not written.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
	private final FileConfiguration configuration;

	YamlConfigurationOptions(FileConfiguration configuration) { this.configuration = configuration; }
	public YamlConfigurationOptions header(String value) { return this; }
	public YamlConfigurationOptions copyDefaults(boolean value) { configuration.copyDefaults = value; return this; }
}
