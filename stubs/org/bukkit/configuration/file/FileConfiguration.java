// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Path file;
	private final Map<String, Object> defaults;
	private Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(Path file, InputStream defaults) {
		this.file = file;
		this.defaults = new Yaml().load(defaults);
		try (var reader = Files.newBufferedReader(file)) {
			values = new Yaml().load(reader);
		} catch (IOException e) {
			// No file yet: no values.
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) {
			copy(defaults, values);
		}
		return this;
	}

	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		from.forEach((key, value) -> {
			Object old = to.putIfAbsent(key, value);
			if (old instanceof Map && value instanceof Map) {
				copy((Map<String, Object>) value, (Map<String, Object>) old);
			}
		});
	}

	/**
	 * Reads only the loaded values, never the defaults, while Bukkit falls back to the default for
	 * a missing path.
	 */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null ? null : value.toString();
	}

	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml(options).dump(values));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
