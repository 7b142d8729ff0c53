/* Stand-in for the Bukkit API: the faces of a block and the step each one makes. */
package org.bukkit.block;

public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN,
	NORTH_EAST, NORTH_WEST, SOUTH_EAST, SOUTH_WEST,
	WEST_NORTH_WEST, NORTH_NORTH_WEST, NORTH_NORTH_EAST, EAST_NORTH_EAST,
	EAST_SOUTH_EAST, SOUTH_SOUTH_EAST, SOUTH_SOUTH_WEST, WEST_SOUTH_WEST;

	/** Each part of the name adds one step on its axis, so EAST_NORTH_EAST is x + 2, z - 1. */
	final int modX, modY, modZ;

	BlockFace() {
		int x = 0, y = 0, z = 0;
		for (String part : name().split("_")) {
			switch (part) {
				case "NORTH" -> z--;
				case "SOUTH" -> z++;
				case "EAST" -> x++;
				case "WEST" -> x--;
				case "UP" -> y++;
				default -> y--;
			}
		}
		modX = x;
		modY = y;
		modZ = z;
	}
}
