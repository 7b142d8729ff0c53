/*
 * Tests the plug-in by driving a Server with fresh worlds and checking which blocks are left. Each
 * case calls enable to write optional settings and load the plug-in onto a new server, grows a
 * tree with growTree, then breaks a block or decays a leaf. enable replaces the server field and
 * growTree replaces the world field, so later calls in one test act only on the newest server and
 * world.
 */
package me.ralratec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ExampleHost;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plug-in me.ralratec.main, loaded and enabled by the stand-in server with the settings each case writes first. */
class MainTest {
	@TempDir
	Path dir;
	private Server server;
	private World world;

	/** Writes the settings (none: no file) into plugins/ralratec/config.yml of a new server, then enables the plug-in there. */
	private main enable(String settings) throws Exception {
		// A prefixed temporary folder is unique per call, so a second enable in one test never
		// reads the first one's config.yml.
		Path folder = Files.createTempDirectory(dir, "server");
		if (settings != null) {
			Path config = Files.createDirectories(folder.resolve("plugins/ralratec")).resolve("config.yml");
			Files.writeString(config, settings);
		}
		server = new Server(folder.toFile());
		// loadPlugin has already run onEnable by the time it returns; the cast holds only if
		// plugin.yml names this class as main.
		return (main) server.loadPlugin(getClass().getClassLoader());
	}

	/** A new world with the example's tree: a trunk of four logs and a side log. */
	private Block growTree() {
		world = new World();
		return ExampleHost.growTree(world);
	}

	/**
	 * The tree has five logs, four in the trunk plus one on the side, so 0 means all fell, 4 means
	 * only the broken log went, and 5 means nothing broke.
	 */
	private long logs() {
		return world.getBlocks().stream().filter(block -> block.getType() == Material.LOG).count();
	}

	private void breakWith(Material inHand, Block block, String... permissions) {
		server.breakBlock(new Player("Alex", inHand, permissions), block);
	}

	@Test
	void enablingWritesTheDefaultConfig() throws Exception {
		main plugin = enable(null);
		byte[] bundled = getClass().getResourceAsStream("/config.yml").readAllBytes();
		assertArrayEquals(bundled, Files.readAllBytes(plugin.getDataFolder().toPath().resolve("config.yml")));
	}

	@Test
	void eachAxeFellsTheTrunkAndSideLogAndNothingElseDoes() throws Exception {
		enable(null);
		for (Material axe : new Material[] {Material.WOOD_AXE, Material.STONE_AXE, Material.IRON_AXE, Material.DIAMOND_AXE, Material.GOLD_AXE}) {
			breakWith(axe, growTree());
			assertEquals(0, logs(), axe.name());
			// Felling must take logs only: the leaf above the trunk stays.
			assertEquals(Material.LEAVES, world.getBlockAt(0, 68, 0).getType(), axe.name());
		}
		// With an empty hand only the bottom log breaks naturally, leaving four.
		breakWith(Material.AIR, growTree());
		assertEquals(4, logs());
	}

	@Test
	void switchAndPermissionsDecideWhoFells() throws Exception {
		enable("Enabled: false\n");
		breakWith(Material.DIAMOND_AXE, growTree());
		assertEquals(4, logs());

		// Breaks now go to this new server, so the disabled setting above no longer applies.
		enable("Permissions:\n  Use Permissions: true\n");
		breakWith(Material.DIAMOND_AXE, growTree());
		assertEquals(4, logs());
		breakWith(Material.DIAMOND_AXE, growTree(), "treeassist.autoremove");
		assertEquals(0, logs());
	}

	/** Another plug-in's listener that cancels every break, as a guard of a protected area does. */
	public static class Guard implements Listener {
		@EventHandler(priority = EventPriority.LOW)
		public void onBlockBreak(BlockBreakEvent event) {
			event.setCancelled(true);
		}
	}

	@Test
	void breakCancelledByAnotherPluginFellsNothing() throws Exception {
		main plugin = enable(null);
		server.getPluginManager().registerEvents(new Guard(), plugin);
		breakWith(Material.DIAMOND_AXE, growTree());
		// The cancelled event makes Server.breakBlock skip breakNaturally, and the plug-in must
		// fell nothing either, so all five logs stay.
		assertEquals(5, logs());
	}

	@Test
	void singleToolFellsOnlyWithTheToolId() throws Exception {
		// 279 is the type id of DIAMOND_AXE, so the stone axe below breaks one log and the diamond
		// axe fells all.
		enable("Tool:\n  Enable Single Tool: true\n  ID: 279\n");
		breakWith(Material.STONE_AXE, growTree());
		assertEquals(4, logs());
		breakWith(Material.DIAMOND_AXE, growTree());
		assertEquals(0, logs());
	}

	@Test
	void logOnAnotherLogBreaksAlone() throws Exception {
		enable(null);
		growTree();
		// This log has another log below it, so only it breaks and four remain.
		breakWith(Material.DIAMOND_AXE, world.getBlockAt(0, 65, 0));
		assertEquals(4, logs());
	}

	@Test
	void decayingLeafLeavesSaplingOnTheGroundBelow() throws Exception {
		enable("Features:\n  Sapling Percent: 100\n");
		world = new World();
		world.getBlockAt(0, 63, 0).setType(Material.DIRT);
		world.getBlockAt(1, 63, 0).setType(Material.DIRT);
		// high has air beneath it down to the dirt at y 63, while onDirt sits directly on dirt.
		Block high = world.getBlockAt(0, 67, 0), onDirt = world.getBlockAt(1, 64, 0);
		for (Block leaf : new Block[] {high, onDirt}) {
			// Type id 18 is LEAVES; data 2 must carry over to the sapling.
			leaf.setTypeIdAndData(18, (byte) 2, false);
			server.decayLeaf(leaf);
		}
		assertEquals(Material.AIR, high.getType());
		assertEquals("SAPLING:2@0,64,0", world.getBlockAt(0, 64, 0).toString());
		assertEquals("SAPLING:2@1,64,0", onDirt.toString());

		enable("Features:\n  Sapling From Leaf: false\n");
		// Clears the sapling left by the first round, so the check below sees only what this decay
		// places.
		world.getBlockAt(0, 64, 0).setTypeId(0);
		high.setType(Material.LEAVES);
		server.decayLeaf(high);
		assertEquals(Material.AIR, high.getType());
		assertEquals(Material.AIR, world.getBlockAt(0, 64, 0).getType());
	}
}
