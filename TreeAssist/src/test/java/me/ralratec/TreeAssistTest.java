/*
 * Each case writes a config.yml into a fresh server folder, enables the plug-in there, builds a
 * world with the example tree, then breaks blocks, decays a leaf or sends /tat through that server
 * and counts what is left. enable must run before breakBlock, because it creates the server those
 * calls go through. growTree replaces the world field, so logs() counts only the newest world.
 * TreeAssist.toggled is static and keeps entries across cases, so the console check compares sizes
 * instead of expecting an empty map.
 */
package me.ralratec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Plug-in me.ralratec.TreeAssist, loaded and enabled by the stand-in server with the settings each case writes first. */
class TreeAssistTest {
	@TempDir
	Path dir;
	private Server server;
	private World world;

	/** Writes the settings into plugins/TreeAssist/config.yml of a new server, then enables the plug-in there. */
	private JavaPlugin enable(String settings) throws Exception {
		Path folder = Files.createTempDirectory(dir, "server");
		Path config = Files.createDirectories(folder.resolve("plugins/TreeAssist")).resolve("config.yml");
		Files.writeString(config, settings);
		server = new Server(folder.toFile());
		return server.loadPlugin(getClass().getClassLoader());
	}

	/** A new world with the example's tree: a trunk of four logs and a side log. */
	private Block growTree() {
		world = new World();
		return ExampleHost.growTree(world);
	}

	private long logs() {
		return world.getBlocks().stream().filter(block -> block.getType() == Material.LOG).count();
	}

	@Test
	void eachAxeFellsTheTrunkAndLogsUpToThreeStepsOut() throws Exception {
		enable("");
		for (Material axe : new Material[] {Material.WOOD_AXE, Material.STONE_AXE, Material.IRON_AXE, Material.DIAMOND_AXE, Material.GOLD_AXE}) {
			Block bottom = growTree();
			// A sixth log three steps east at the trunk's third level, where the sideways scan at
			// distance 3 should still reach it.
			world.getBlockAt(3, 66, 0).setType(Material.LOG);
			server.breakBlock(new Player("Alex", axe), bottom);
			assertEquals(0, logs(), axe.name());
		}
		// A bare hand is not in the axe list, so only the struck log goes, leaving 4 of the tree's
		// 5.
		server.breakBlock(new Player("Alex", Material.AIR), growTree());
		assertEquals(4, logs());
	}

	@Test
	void singleToolFellsOnlyWithTheToolId() throws Exception {
		enable("Tool:\n  Enable Single Tool: true\n  ID: 279\n");
		// The stone axe's id differs from the configured 279, so no fell happens and 4 logs
		// remain.
		server.breakBlock(new Player("Alex", Material.STONE_AXE), growTree());
		assertEquals(4, logs());
		server.breakBlock(new Player("Alex", Material.DIAMOND_AXE), growTree());
		assertEquals(0, logs());
	}

	@Test
	void autoReplantLeavesSaplingWithTheLogsDataAndDropsEachLogOnce() throws Exception {
		for (String singleTool : new String[] {"true", "false"}) {
			enable("Features:\n  Auto Replant: true\nTool:\n  Enable Single Tool: " + singleTool + "\n");
			Block bottom = growTree();
			// Gives every block data 2, so the sapling and each dropped log must carry data 2.
			world.getBlocks().forEach(block -> block.setData((byte) 2));
			server.breakBlock(new Player("Alex", Material.DIAMOND_AXE), bottom);
			assertEquals("SAPLING:2@0,64,0", bottom.toString(), singleTool);
			// Five drops are expected: the replanted bottom log plus the three trunk logs above
			// and the side log.
			assertEquals(Collections.nCopies(5, "1 LOG:2").toString(), world.getDrops().toString(), singleTool);
		}
	}

	@Test
	void switchedOffLeavesTheTreeStanding() throws Exception {
		enable("Enabled: false\n");
		// When switched off, only the struck log breaks, leaving 4.
		server.breakBlock(new Player("Alex", Material.DIAMOND_AXE), growTree());
		assertEquals(4, logs());
	}

	/** Another plug-in's listener that cancels every break, as a guard of a protected area does. */
	public static class Guard implements Listener {
		/**
		 * LOW runs before the felling handler at HIGH, which ignores cancelled events, so all 5
		 * logs stay.
		 */
		@EventHandler(priority = EventPriority.LOW)
		public void onBlockBreak(BlockBreakEvent event) {
			event.setCancelled(true);
		}
	}

	@Test
	void breakCancelledByAnotherPluginFellsNothing() throws Exception {
		JavaPlugin plugin = enable("");
		server.getPluginManager().registerEvents(new Guard(), plugin);
		server.breakBlock(new Player("Alex", Material.DIAMOND_AXE), growTree());
		assertEquals(5, logs());
	}

	@Test
	void tatTurnsFellingOffAndOnForThatPlayerAlone() throws Exception {
		enable("");
		Player alex = new Player("Alex", Material.DIAMOND_AXE);
		// A player with no entry counts as on, so the first /tat turns felling off.
		server.dispatchCommand(alex, "tat");
		server.breakBlock(alex, growTree());
		assertEquals(4, logs());
		// Sam has no entry of his own, so his break still fells the whole tree.
		server.breakBlock(new Player("Sam", Material.DIAMOND_AXE), growTree());
		assertEquals(0, logs());

		server.dispatchCommand(alex, "tat");
		server.breakBlock(alex, growTree());
		assertEquals(0, logs());
		assertEquals(List.of("Tree felling is now off for you.", "Tree felling is now on for you."), alex.getMessages());

		List<String> console = new ArrayList<>();
		int settings = TreeAssist.toggled.size();
		server.dispatchCommand(console::add, "tat");
		assertEquals(List.of("Only players can use /tat."), console);
		assertEquals(settings, TreeAssist.toggled.size());
	}

	@Test
	void decayingLeafLeavesSaplingOnTheGroundBelow() throws Exception {
		// A percent of 100 lets every roll from 0 to 99 through.
		enable("Features:\n  Sapling Percent: 100\n");
		world = new World();
		world.getBlockAt(0, 63, 0).setType(Material.DIRT);
		Block leaf = world.getBlockAt(0, 67, 0);
		leaf.setTypeIdAndData(18, (byte) 2, false);
		server.decayLeaf(leaf);
		assertEquals(Material.AIR, leaf.getType());
		// Dirt is 4 below the leaf, so the search stops at 4 and the sapling goes one above it, at
		// height 64.
		assertEquals("SAPLING:2@0,64,0", world.getBlockAt(0, 64, 0).toString());
	}
}
