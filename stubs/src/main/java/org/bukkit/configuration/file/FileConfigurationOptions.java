/* Stand-in for the Bukkit API: the options of a FileConfiguration. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	/** Accepted: a missing key always reads the bundled default, and saveDefaultConfig writes the whole bundled file. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
