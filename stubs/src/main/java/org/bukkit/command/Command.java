/* Stand-in for the Bukkit API: a command by its name. */
package org.bukkit.command;

public class Command {
	protected final String name;

	protected Command(String name) {
		this.name = name;
	}
}
