package me.ralratec.Listeners;

import me.ralratec.main;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.LeavesDecayEvent;

/**
 * Auto-fells trees when a trunk log is broken, and turns decaying leaves into saplings. Every
 * setting is read from the config at event time, so changed values apply to the next event.
 */
public class BlockBreakListener implements Listener {

	
    /**
     * Gives access to the config and to the serverAllowed switch.
     */
    public main plugin;
    public Block blockb[] = new Block[1000];
    public byte data[] = new byte[1000];
    public int count1= 0;
    public int count2= 0;
	
    public BlockBreakListener(main plugin) {
        this.plugin = plugin;
    }
    
    /**
     * HIGH runs after the LOWEST, LOW and NORMAL handlers. ignoreCancelled skips breaks another
     * plugin has cancelled. The event itself is never cancelled here, so the broken block always
     * drops as usual.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event){
    	
    	// When false, nothing below runs and the break is left to the server.
    	if(plugin.serverAllowed) {
			/*
			 * If a block is broken, get the block and the player
			 */
			Block block = event.getBlock();
			Player player = event.getPlayer();
			
	// Player permissions have priority.
	
	// Case 1: if using player permissions
	
	if(plugin.getConfig().getBoolean("Permissions.Use Permissions") == true) {
		
		// if the player has permission and they are breaking a tree and auto fell is enabled
		
		if(player.hasPermission("treeassist.autoremove") && plugin.getConfig().getBoolean("Features.Auto Fell") == true) { 
			
			// Case 2: if breaking the trunk
			if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)){
				// Only a log standing directly on dirt or grass starts a fell. Breaking a log
				// higher up the trunk, on top of another log, breaks just that block.
				Block base = event.getBlock().getRelative(BlockFace.DOWN, 1);
				
				// make the tree only be auto broken if on a dirt or grass block
				if(base.getType().equals(Material.DIRT) || base.getType().equals(Material.GRASS)) {
					
					// Case 3: If Enable Single Tool is enabled
					if(plugin.getConfig().getBoolean("Tool.Enable Single Tool") == true) { 
						
						// Case 4: If single tool is enabled and they are using the correct tool
						if(player.getItemInHand().getTypeId() == plugin.getConfig().getInt("Tool.ID")) {
							
							// Climbs 24 blocks above the broken log (x = 1..24) and breaks each
							// one that is a log. The broken log itself is left to the event. After
							// the loop, block points at the top cell, not the one the player broke.
							for(int x=1; x < 25; x++){
								block = block.getRelative(BlockFace.UP, 1);
								if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)) block.breakNaturally();
								// Always 1, so each side check looks one step along a face. Faces
								// named with three parts, such as EAST_NORTH_EAST, reach two
								// blocks along one axis and one along the other. The 16 horizontal
								// faces together cover a ring around the column.
								int iteration = 1;
								
								// Side checks match Material.LOG only. LOG_2 neighbours are left
								// standing even though the trunk test above accepts LOG_2. The
								// same 16 checks repeat in all four felling loops.
								if(block.getRelative(BlockFace.EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.WEST_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
							}
							
							// Ends the handler once a fell has run, so no other branch is tried.
							return;
						}
						
					} 
	
					
					// Case 5: If single tool is disabled
					else if (plugin.getConfig().getBoolean("Tool.Enable Single Tool") == false) {
						
						// Case 6: if single tool is disabled and they are using the correct tool
						if(player.getItemInHand().getTypeId() == 275 ||player.getItemInHand().getTypeId() == 258 ||player.getItemInHand().getTypeId() == 286 ||player.getItemInHand().getTypeId() == 279 ||player.getItemInHand().getTypeId() == 271 ) {
							
							// Reached only when the held item's type id is 275, 258, 286, 279 or 271.
							// Unlike the single-tool loop, this breaks the struck log here first.
							// The event then finds it already broken.
							block.breakNaturally();
							
							// Same 24-block climb and side checks as the single-tool loop.
							for(int x=1; x < 25; x++){
								block = block.getRelative(BlockFace.UP, 1);
								if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)) block.breakNaturally();
								int iteration = 1;
								
								if(block.getRelative(BlockFace.EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.WEST_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
							}
							
							return;
						}
					}
				}
			}
		}
	}
	
	// Case 7: If permissions are disabled
	else if (plugin.getConfig().getBoolean("Permissions.Use Permissions") == false) {
		// case 8: if permissions are disabled and auto fell is enabled
		if(plugin.getConfig().getBoolean("Features.Auto Fell") == true) {
			// Case 9: if breaking the trunk
			if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)){
				// Same dirt-or-grass ground rule as the permission branch. Here it applies to
				// every player, because no permission is checked.
				Block base = event.getBlock().getRelative(BlockFace.DOWN, 1);
				
				if(base.getType().equals(Material.DIRT) || base.getType().equals(Material.GRASS)) {
					
					// Case 10: If Enable Single Tool is enabled
					if(plugin.getConfig().getBoolean("Tool.Enable Single Tool") == true) { 
						
						// Case 11: If single tool is enabled and they are using the correct tool
						if(player.getItemInHand().getTypeId() == plugin.getConfig().getInt("Tool.ID")) {
							
							// Same 24-block climb as above, without the struck log being broken
							// first.
							for(int x=1; x < 25; x++){
								block = block.getRelative(BlockFace.UP, 1);
								if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)) block.breakNaturally();
								int iteration = 1;
								
								if(block.getRelative(BlockFace.EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.WEST_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
							}
							
							return;
						}
					}
					
					// Case 12: If single tool is disabled
					else if (plugin.getConfig().getBoolean("Tool.Enable Single Tool") == false) {
						
						// Case 13: If single tool is disabled and they are using the correct tool
						if(player.getItemInHand().getTypeId() == 275 ||player.getItemInHand().getTypeId() == 258 ||player.getItemInHand().getTypeId() == 286 ||player.getItemInHand().getTypeId() == 279 ||player.getItemInHand().getTypeId() == 271 ) {
							
							// Same fixed list of five item ids as the permission branch. The
							// struck log is broken before the climb.
							block.breakNaturally();
							
							for(int x=1; x < 25; x++){
								block = block.getRelative(BlockFace.UP, 1);
								if(block.getType().equals(Material.LOG) || block.getType().equals(Material.LOG_2)) block.breakNaturally();
								int iteration = 1;
								
								if(block.getRelative(BlockFace.EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.EAST_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_EAST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST, iteration);
									block1.breakNaturally();
								}
								
								if(block.getRelative(BlockFace.WEST_NORTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_NORTH_WEST, iteration);
									block1.breakNaturally();
								}
								
								
								if(block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration).getType().equals(Material.LOG)) {
									Block block1 = block.getRelative(BlockFace.WEST_SOUTH_WEST, iteration);
									block1.breakNaturally();
								}
							}
							
							return;
						}						
					}
				}
				
				}
		}
	}
		
	}
		
}//EVENT CLOSING

    /**
     * Runs at default priority and does not check serverAllowed. Once enabled, it cancels every
     * leaf decay and handles the leaf itself.
     */
    @EventHandler
    public void onLeavesDecay(LeavesDecayEvent event){
    	// Exit the function if this is not set to true in the config
    	if(!plugin.getConfig().getBoolean("Features.Sapling From Leaf")) {
    		// With the feature off, the leaf decays as it would without this handler.
    		return;
    	}
    	
    	// Variables used
    	Block decayblock = event.getBlock();
    	// The leaf's species (its low two bits, plus 4 for the second leaf type) becomes the new
    	// sapling's data. It must be read before the leaf is cleared below.
    	byte data = (byte) ((decayblock.getData() & 3) + (decayblock.getType() == Material.LEAVES_2 ? 4 : 0));
    	// Distance 1 is handled by the first placement test, so the ground search starts at 2.
    	int counter = 2;
    	
    	// Cancel the event as we are taking control from here on out
		event.setCancelled(true);
		
		// removing the decaying leaf block
    	decayblock.setTypeId(0);
    	// Gives 0..99. The leaf is already gone, whatever the roll. With "Sapling Percent" p,
    	// rolls 0..p - 1 place a sapling, so the chance is p in 100. For example, p = 10 gives
    	// 10%, p = 0 never places one, and p >= 100 always does.
    	int randomnumber = (int) (Math.random() * 100);
		if(randomnumber >= plugin.getConfig().getInt("Features.Sapling Percent")) {
			return;
		}
		
		
    	// Conditions: if block under it is dirt or grass and is air where leaf once was
    	if((decayblock.getRelative(BlockFace.DOWN, 1).getType() == Material.DIRT || decayblock.getRelative(BlockFace.DOWN, 1).getType() == Material.GRASS) && (decayblock.getTypeId() == 0)){

			// The leaf cell was set to id 0 just above, so the id test always holds. Only the
			// block underneath decides this branch.
			decayblock.setTypeId(6);
			
			// set sapling data
			decayblock.setData(data);
			return;
    	}
    	
    	
    	// otherwise search down until the block below is dirt or grass
    	while(decayblock.getRelative(BlockFace.DOWN, counter).getType() != Material.DIRT && decayblock.getRelative(BlockFace.DOWN, counter).getType() != Material.GRASS){
			// increment counter
			counter++;
			
			// give up after 20 blocks
			if(counter > 20) {
				// The search covers distances 2..20 below the leaf. When counter reaches 21,
				// nothing is planted. On a hit at distance n, the sapling goes at n - 1, directly
				// on the ground. For example, dirt 5 below puts it 4 below, and only if that cell
				// is air.
				return;
			}
		}
		
		// get the block at the bottom of the large air gap
		Block setblock = decayblock.getRelative(BlockFace.DOWN, (counter - 1));
		
		// if it is air, we can place
		if(setblock.getTypeId() == 0){
			// set the block to being a sapling
			setblock.setTypeId(6);
			
			// set the sapling's data
			setblock.setData(data);
		}
		
		return;
    }
    
    
}
