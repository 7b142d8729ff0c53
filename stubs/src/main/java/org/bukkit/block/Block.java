/* Stand-in for the Bukkit API: one block of a world, with its type id and data. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	private int typeId;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	/** The block that many steps along the face. */
	public Block getRelative(BlockFace face, int distance) {
		return world.getBlockAt(x + face.modX * distance, y + face.modY * distance, z + face.modZ * distance);
	}

	public Material getType() {
		return Material.getMaterial(typeId);
	}

	public int getTypeId() {
		return typeId;
	}

	public byte getData() {
		return data;
	}

	public void setType(Material type) {
		typeId = type.getId();
	}

	public void setTypeId(int type) {
		typeId = type;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public void setTypeIdAndData(int type, byte data, boolean applyPhysics) {
		typeId = type;
		this.data = data;
	}

	/** Turns a block that is not AIR into AIR and drops one item of its type and data; false for AIR. */
	public boolean breakNaturally() {
		if (typeId == 0) return false;
		world.dropItemNaturally(getLocation(), new ItemStack(getType(), 1, (short) 0, data));
		setTypeIdAndData(0, (byte) 0, true);
		return true;
	}

	@Override
	public String toString() {
		return getType() + ":" + data + "@" + getLocation();
	}
}
