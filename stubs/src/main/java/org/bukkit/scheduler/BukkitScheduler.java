/* Stand-in for the Bukkit API: the server's scheduler. */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	/** Nothing in this stand-in schedules a task, so a plug-in has none to cancel. */
	public void cancelTasks(JavaPlugin plugin) {
	}
}
