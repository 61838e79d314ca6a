// Stand-in for Bukkit. Dotted paths walk nested maps.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.*;

public abstract class FileConfiguration {
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> root = new LinkedHashMap<>();
	boolean copyDefaults;

	private Object find(String path) {
		Object node = root;
		// Lookup uses string keys, so YAML keys that load as numbers or booleans are never found;
		// Bukkit turns every key into a string.
		for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
		return node;
	}

	public Object get(String path) { Object value = find(path); return value != null ? value : defaults.get(path); }
	public boolean isSet(String path) { return find(path) != null; }
	public String getString(String path) { Object value = get(path); return value == null ? null : value.toString(); }
	/**
	 * A string such as "5" gives 0 here, while Bukkit parses it.
	 */
	public int getInt(String path) { return get(path) instanceof Number value ? value.intValue() : 0; }
	public double getDouble(String path) { return get(path) instanceof Number value ? value.doubleValue() : 0; }
	public boolean getBoolean(String path) { return getBoolean(path, false); }
	public boolean getBoolean(String path, boolean def) { return get(path) instanceof Boolean value ? value : def; }
	public void addDefault(String path, Object value) { defaults.put(path, value); }

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<String, Object> node = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		node.put(keys[keys.length - 1], value);
	}

	public void load(File file) throws FileNotFoundException, IOException, InvalidConfigurationException {
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			root = loaded != null ? loaded : new LinkedHashMap<>();
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	public void save(File file) throws IOException {
		if (copyDefaults) defaults.forEach((path, value) -> { if (!isSet(path)) set(path, value); });
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}
}
