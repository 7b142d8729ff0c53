package me.ralratec.Listeners;

import me.ralratec.TreeAssist;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Executor of /tat: a player turns tree felling off or back on for themselves. The setting is kept
 * in TreeAssist.toggled; a player with no entry has felling on.
 */
public class PlayerCommands implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only a player has a setting to flip.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can use /" + label + ".");
			return true;
		}
		
		Player player = (Player) sender;
		boolean enabled = !TreeAssist.toggled.getOrDefault(player, true);
		TreeAssist.toggled.put(player, enabled);
		player.sendMessage("Tree felling is now " + (enabled ? "on" : "off") + " for you.");
		return true;
	}
}
