/* Stand-in for the Bukkit API: the materials this project reads and sets, with their type ids. */
package org.bukkit;

public enum Material {
	AIR(0), GRASS(2), DIRT(3), SAPLING(6), LOG(17), LEAVES(18), LEAVES_2(161), LOG_2(162),
	IRON_AXE(258), WOOD_AXE(271), STONE_AXE(275), DIAMOND_AXE(279), GOLD_AXE(286);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/** The material with this type id, or null for an id this stand-in does not know. */
	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) return material;
		}
		return null;
	}
}
