/* Stand-in for the Bukkit API: a copy of a block's data, taken when it is asked for. */
package org.bukkit.block;

public class BlockState {
	private final byte data;

	BlockState(Block block) {
		data = block.getData();
	}

	public byte getData() {
		return data;
	}
}
