package me.ralratec.Listeners;

import java.util.Timer;
import java.util.TimerTask;

import me.ralratec.TreeAssist;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Listener for two features: felling a whole trunk when its bottom log is broken, and turning
 * decaying leaves into saplings on the ground below them.
 */
public class BlockBreakListener implements Listener {
	
	/**
	 * Static and set by the constructor, so every instance shares the plugin reference from the
	 * most recent construction.
	 */
	public static TreeAssist plugin;

	public BlockBreakListener(TreeAssist plugin) {
		BlockBreakListener.plugin = plugin;
    }
	
	/**
	 * Ring buffer of 1000 blocks with their data values. The Reminder tasks read it at count2 and
	 * plant a sapling there.
	 */
	public Block blockb[] = new Block[1000];
	public byte data[] = new byte[1000];
	public int count1 = 0;
	/**
	 * Read index shared by all three Reminder classes. Entries are consumed in firing order,
	 * whichever class scheduled them, and the index wraps from 999 to 0.
	 */
	public int count2 = 0;
	
	@EventHandler(priority=EventPriority.HIGH, ignoreCancelled=true)
	public void onBlockBreak(BlockBreakEvent event) {
		
		Block block = event.getBlock();
		Location loc = block.getLocation();
		Player player = event.getPlayer();
		
		// When the plugin is switched off, or the player turned felling off with /tat, the break is left to the server.
		if (!plugin.serverAllowed || Boolean.FALSE.equals(TreeAssist.toggled.get(player))) return;
		
		// Logic that checks if tree assist is enabled if it is associated dirt/grass block and it is a tree/log wood id)
		if (plugin.getConfig().getBoolean("Features.Auto Fell") && block.getType().equals(Material.LOG)) {
			
			Block blockasso = event.getBlock().getRelative(BlockFace.DOWN, 1);
			
			// Felling starts only when the broken log sits directly on dirt or grass, meaning it
			// is the bottom of a trunk.
			if (blockasso.getType().equals(Material.DIRT) || blockasso.getType().equals(Material.GRASS)) {
				
				
				// If single tool enabled.
				if (plugin.getConfig().getBoolean("Tool.Enable Single Tool") == true) {
					
					// IN : Checks if tool in hand matches tool ID in config.
					if (player.getItemInHand().getTypeId() == plugin.getConfig().getInt("Tool.ID")) {
						
						// If auto replant is enabled.
						if (plugin.getConfig().getBoolean("Features.Auto Replant") == true) {
							// Cancel block break.
							event.setCancelled(true);
							// Gets the world the block is in.
							World world = block.getWorld();
							// Let us drop the broken log as an item x : 1.
							world.dropItemNaturally(loc, new ItemStack(Material.LOG, 1, (short) 0, block.getData()));
							// Sets block to sapling with old block's data value.
							block.setTypeIdAndData(6, block.getData(), false);							
						}
						// Walks straight up from the broken block while logs continue. Each log
						// above is broken, and its layer is then scanned sideways.
						int i = 1;
						// Loop for chopping up and ABOVE base of the tree it continues while we find logs.
						while (block.getRelative(BlockFace.UP, 1).getType().equals(Material.LOG)) {
							// Here we set the block above the old block.
							block = block.getRelative(BlockFace.UP, 1);
							// Then we break it.
							block.breakNaturally();
							// Reset for each layer so that every log level is scanned at distances
							// 1, 2 and 3.
							i = 1;
							
							// Loop to check surrounding blocks for logs if they are found we dig those as well.
							do {
								// The face offset is multiplied by i, so each of the 16 horizontal
								// faces is checked one, two and three steps out. That makes 48
								// positions per layer.
								if (block.getRelative(BlockFace.EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.EAST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.EAST_NORTH_EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.EAST_NORTH_EAST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.EAST_SOUTH_EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.EAST_SOUTH_EAST, i);
									testblock1.breakNaturally();
								}				
								if (block.getRelative(BlockFace.NORTH, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.NORTH, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.NORTH_EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.NORTH_EAST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.NORTH_NORTH_EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.NORTH_NORTH_EAST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.NORTH_NORTH_WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.NORTH_NORTH_WEST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.NORTH_WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.NORTH_WEST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.SOUTH, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.SOUTH, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.SOUTH_EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.SOUTH_EAST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.SOUTH_SOUTH_EAST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.SOUTH_SOUTH_EAST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.SOUTH_SOUTH_WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.SOUTH_SOUTH_WEST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.SOUTH_WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.SOUTH_WEST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.WEST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.WEST_NORTH_WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.WEST_NORTH_WEST, i);
									testblock1.breakNaturally();
								}
								if (block.getRelative(BlockFace.WEST_SOUTH_WEST, i).getType().equals(Material.LOG)) {
									Block testblock1 = block.getRelative(BlockFace.WEST_SOUTH_WEST, i);
									testblock1.breakNaturally();
								}
							// The do-while runs exactly three times per layer, with i = 1, 2 and
							// 3.
							i++;
							}
							while (i < 4);
						}
					}
				}
				// If single tool NOT enabled.
				else if (plugin.getConfig().getBoolean("Tool.Enable Single Tool") == false && (player.getItemInHand().getTypeId() == 275 || player.getItemInHand().getTypeId() == 258 || player.getItemInHand().getTypeId() == 286 || player.getItemInHand().getTypeId() == 279 || player.getItemInHand().getTypeId() == 271)) {
		// Here we set the first log block broken naturally, unless auto replant below turns it into a sapling.
					if (plugin.getConfig().getBoolean("Features.Auto Replant") == false) block.breakNaturally();
					
					// If auto replant is enabled.
					if (plugin.getConfig().getBoolean("Features.Auto Replant") == true) {
						// Cancel block break.
						event.setCancelled(true);
						// Gets the world the block is in.
						World world = block.getWorld();
						// Let us drop the broken log as an item x : 1.
						world.dropItemNaturally(loc, new ItemStack(Material.LOG, 1, (short) 0, block.getData()));
						// Sets block to sapling with old block's data value.
						block.setTypeIdAndData(6, block.getData(), false);							
					}
					
					// Same climb and sideways scan as the single-tool branch, starting from the
					// block that was broken.
					int i = 1;
					
					// Loop for chopping up and ABOVE base of the tree it continues while we find logs.
					while (block.getRelative(BlockFace.UP, 1).getType().equals(Material.LOG)) {
						// Here we set the block above the old block.
						block = block.getRelative(BlockFace.UP, 1);
						// Then we break it.
						block.breakNaturally();
						
						i = 1;
						
						// Loop that checks the surrounding blocks for logs if they are found it breaks them naturally.
						do{
							if (block.getRelative(BlockFace.EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.EAST, i);								
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.EAST_NORTH_EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.EAST_NORTH_EAST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.EAST_SOUTH_EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.EAST_SOUTH_EAST, i);
								testblock1.breakNaturally();
							}				
							if (block.getRelative(BlockFace.NORTH, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.NORTH, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.NORTH_EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.NORTH_EAST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.NORTH_NORTH_EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.NORTH_NORTH_EAST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.NORTH_NORTH_WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.NORTH_NORTH_WEST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.NORTH_WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.NORTH_WEST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.SOUTH, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.SOUTH, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.SOUTH_EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.SOUTH_EAST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.SOUTH_SOUTH_EAST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.SOUTH_SOUTH_EAST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.SOUTH_SOUTH_WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.SOUTH_SOUTH_WEST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.SOUTH_WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.SOUTH_WEST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.WEST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.WEST_NORTH_WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.WEST_NORTH_WEST, i);
								testblock1.breakNaturally();
							}
							if (block.getRelative(BlockFace.WEST_SOUTH_WEST, i).getType().equals(Material.LOG)) {
								Block testblock1 = block.getRelative(BlockFace.WEST_SOUTH_WEST, i);
								testblock1.breakNaturally();
							}
							i++;
						}
						while (i < 4);
					}					
				}
			}
	}		
	}
		
	/**
	 * When the feature is on, every decaying leaf is removed by hand. Some of them then leave a
	 * sapling on the nearest dirt or grass below.
	 */
	@EventHandler
	@SuppressWarnings("deprecation")
	public void onLeavesDecay(LeavesDecayEvent event) {
		boolean enabled = plugin.getConfig().getBoolean("Features.Sapling From Leaf");
		
		if (enabled == false) return;
		
		Block decayblock = event.getBlock(); // block that just decayed.
		// Read before the leaf is cleared, because clearing the block loses its data. The sapling
		// takes the leaf's species: its low two bits, plus 4 for the second leaf type.
		byte data2 = (byte) ((decayblock.getData() & 3) + (decayblock.getType() == Material.LEAVES_2 ? 4 : 0)); // species of the leave that just decayed.
		int counter = 2; // our counter.
		
		// Cancelling stops the normal decay, so the leaf is cleared manually on the next line to
		// make it still disappear.
		event.setCancelled(true); // cancel the event
		decayblock.setTypeId(0); // destroy the leaf
		
		// Produces a value from 0 to 99.
		int randomnumber = (int) (Math.random()*100); // calculate a random number from 0-99
		// Values below the configured percent pass. A setting of 10 lets 10 of 100 values
		// through, 0 allows none, and 100 or more always passes.
		if (randomnumber >= plugin.getConfig().getInt("Features.Sapling Percent")) return;
		
		// The type check always holds because the block was cleared above. A leaf resting directly
		// on dirt or grass becomes the sapling in place.
		if((decayblock.getRelative(BlockFace.DOWN,1).getType() == Material.DIRT || decayblock.getRelative(BlockFace.DOWN,1).getType() == Material.GRASS) && decayblock.getTypeId() == 0){// if it is air and sits directly on dirt or grass
			decayblock.setTypeId(6); // set block to sapling
			decayblock.setData(data2); // set the data on the sapling block                                                                                                                                                            
		}
		else{
			// Starts at 2 because distance 1 was handled above. The last distance checked is 20,
			// so ground deeper than that yields no sapling.
			while(decayblock.getRelative(BlockFace.DOWN,counter).getType() != Material.DIRT && decayblock.getRelative(BlockFace.DOWN,counter).getType() != Material.GRASS){ // loop until we find a potential dirt block.
				
				counter++;
				
				if(counter >= 21){
					return;
				}
				
			}
			
			// One block above the dirt or grass that was found.
			Block setblock = decayblock.getRelative(BlockFace.DOWN,counter-1); // sets block to free space block above grass or dirt block.
			
			// Plants only into air. Anything else already occupying that spot means no sapling.
			if(setblock.getTypeId() == 0){
				setblock.setTypeId(6) ;
				setblock.setData(data2);
			}
		}
	}
	
	// Restores the next stored block as a sapling after the given delay.
	public class Reminder {
	    Timer timer;
	   
	    public Reminder(int seconds) {
	        timer = new Timer();
	        // The delay is in milliseconds, so 5 seconds gives 5000.
	        timer.schedule(new RemindTask(), seconds*1000);
	    }

	    class RemindTask extends TimerTask {
	        public void run() {
	        	blockb[count2].setType(Material.SAPLING);
	    		blockb[count2].setData(data[count2]);
	    		count2++;
	    		// Keeps the index inside the 1000-entry buffer.
	    		if (count2 == 1000) count2 = 0;
	        	// Stops the Timer's thread after its single run.
	        	timer.cancel();
	        }
	    }
	     
	}
	
	/**
	 * Same one-shot restore as Reminder. It sets type and data in one call with the physics flag
	 * false instead of in two steps.
	 */
	public class Reminder1 {
	    Timer timer;
	   
	    public Reminder1(int seconds) {
	        timer = new Timer();
	        timer.schedule(new RemindTask(), seconds*1000);
	    }

	    class RemindTask extends TimerTask {
	        public void run() {
		    		blockb[count2].setTypeIdAndData(6,data[count2], false);
		    		count2++;
		    		if (count2 == 1000) count2 = 0;
	        	timer.cancel();
	        }
	    }
	     
	}
	
	/**
	 * Identical to Reminder1 and shares the same count2 index.
	 */
	public class Reminder2 {
	    Timer timer;
	   
	    public Reminder2(int seconds) {
	        timer = new Timer();
	        timer.schedule(new RemindTask(), seconds*1000);
	    }

	    class RemindTask extends TimerTask {
	        public void run() {
		    		blockb[count2].setTypeIdAndData(6,data[count2], false);
		    		count2++;
		    		if (count2 == 1000) count2 = 0;
	        	timer.cancel();
	        }
	    }
	     
	}
}
