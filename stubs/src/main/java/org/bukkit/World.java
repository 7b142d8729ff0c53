/* Stand-in for the Bukkit API: a world that keeps its blocks by x, y, z (none is AIR) and the items dropped in it. */
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<List<Integer>, Block> blocks = new LinkedHashMap<>();
	private final List<ItemStack> drops = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), key -> new Block(this, x, y, z));
	}

	/** The blocks that are not AIR, in the order they were first reached. */
	public List<Block> getBlocks() {
		return blocks.values().stream().filter(block -> block.getTypeId() != 0).collect(Collectors.toList());
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		drops.add(item);
	}

	/** Every item dropped so far, oldest first. */
	public List<ItemStack> getDrops() {
		return drops;
	}
}
