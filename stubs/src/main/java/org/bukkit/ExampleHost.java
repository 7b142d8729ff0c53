/*
 * Stand-in for a server's host: loads the plug-in jar given by its path, enables it, grows a small
 * tree, has a player break its bottom log, lets a leaf decay, sends /tat when the plug-in declares
 * it, and prints the blocks and drops after each step.
 */
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class ExampleHost {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		URL jar = new File(args[0]).toURI().toURL();
		JavaPlugin plugin = server.loadPlugin(new URLClassLoader(new URL[] {jar}, ExampleHost.class.getClassLoader()));
		System.out.println("Enabled " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion()
				+ ", config " + new File(plugin.getDataFolder(), "config.yml").getPath());

		World world = new World();
		Block bottom = growTree(world);
		print("A tree grows on dirt", world);
		Player player = new Player("Alex", Material.DIAMOND_AXE);
		server.breakBlock(player, bottom);
		print("Alex breaks the bottom log with a diamond axe", world);
		server.decayLeaf(world.getBlockAt(-1, 67, 0));
		print("The leaf at -1,67,0 over dirt decays", world);
		if (plugin.getCommand("tat") != null) {
			server.dispatchCommand(player, "tat");
			System.out.println("== Alex sends /tat and reads " + player.getMessages());
		}
		server.disablePlugin(plugin);
		System.out.println("Disabled " + plugin.getDescription().getName());
	}

	/** Dirt from x -2 to 2 at y 63, a trunk of four logs at x 0 from y 64, a side log east of its top, and two leaves. */
	public static Block growTree(World world) {
		for (int x = -2; x <= 2; x++) world.getBlockAt(x, 63, 0).setType(Material.DIRT);
		for (int y = 64; y <= 67; y++) world.getBlockAt(0, y, 0).setType(Material.LOG);
		world.getBlockAt(1, 67, 0).setType(Material.LOG);
		world.getBlockAt(0, 68, 0).setType(Material.LEAVES);
		world.getBlockAt(-1, 67, 0).setType(Material.LEAVES);
		return world.getBlockAt(0, 64, 0);
	}

	private static void print(String step, World world) {
		System.out.println("== " + step);
		System.out.println("blocks: " + world.getBlocks());
		System.out.println("drops:  " + world.getDrops());
	}
}
