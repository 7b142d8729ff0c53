/* Stand-in for the Bukkit API: a stack of items of one material and data. */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final byte data;

	public ItemStack(Material type, int amount, short damage, Byte data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public int getTypeId() {
		return type.getId();
	}

	@Override
	public String toString() {
		return amount + " " + type + ":" + data;
	}
}
