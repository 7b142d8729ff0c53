/* Stand-in for the Bukkit API: a plug-in's plugin.yml (name, version, main class, commands). */
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;

public class PluginDescriptionFile {
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in) {
		yaml = FileConfiguration.parse(in);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	/** The commands by name; empty when plugin.yml declares none. */
	public Map<?, ?> getCommands() {
		return yaml.get("commands") instanceof Map<?, ?> commands ? commands : Map.of();
	}
}
