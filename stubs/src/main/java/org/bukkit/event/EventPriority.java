/* Stand-in for the Bukkit API: the order in which handlers of one event run, first to last. */
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
