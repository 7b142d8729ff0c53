/* Stand-in for the Bukkit API: a plug-in's config.yml, read through to the defaults bundled in its jar. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	/** Reads a YAML mapping and closes the stream; empty for no stream or an empty file. */
	public static Map<String, Object> parse(InputStream in) {
		if (in == null) return Map.of();
		try (in) {
			Map<String, Object> yaml = new Yaml().load(in);
			return yaml == null ? Map.of() : yaml;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** False when the key is missing. */
	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean value && value;
	}

	/** 0 when the key is missing. */
	public int getInt(String path) {
		return get(path) instanceof Number value ? value.intValue() : 0;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	/** Walks a dotted path such as "Permissions.Use Permissions" through nested sections. */
	private static Object find(Object section, String path) {
		for (String key : path.split("\\.")) {
			if (!(section instanceof Map<?, ?> map)) return null;
			section = map.get(key);
		}
		return section;
	}
}
