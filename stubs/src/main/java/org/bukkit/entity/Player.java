/* Stand-in for the Bukkit API: a player with a name, the permissions it holds, the item in its hand and the messages sent to it. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	private final String name;
	private final ItemStack itemInHand;
	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<>();

	/** A player holding one item of the material, AIR for an empty hand. */
	public Player(String name, Material inHand, String... permissions) {
		this.name = name;
		this.itemInHand = new ItemStack(inHand, 1, (short) 0, (byte) 0);
		this.permissions = Set.of(permissions);
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	@Override
	public String toString() {
		return name;
	}
}
