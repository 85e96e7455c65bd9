/*
 * Listens to flow events and decides what a newly formed block becomes. In a world named in the
 * enabled list, a flow from a block with id 8 to 11 into a target of id 0 counts as generation
 * when generatesCobble finds the opposite id pair around the target. The block beneath the target
 * then picks the ore generator, and any other floor goes to handleGen. Each ore generator calls
 * handleGen in turn when its own feature is off.
 */
package mas.cobble.events.generators;

import mas.cobble.ConfigGetter;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockFromToEvent;

public class _MainGen implements Listener {

    @EventHandler
    public void onFromTo(BlockFromToEvent e) {
    	World w = e.getBlock().getWorld();
    	boolean enabled = false;
    	// An empty list turns generation off in every world, and world names must match exactly,
    	// case included.
    	for(String name : ConfigGetter.enabledWorlds()){
    		if(w.getName().equals(name)){
    			enabled = true;
    		}
    	}
    	if(!enabled){
    		return;
    	}
    	int id = e.getBlock().getTypeId();
        if ((id >= 8) && (id <= 11)) {
            Block b = e.getToBlock();
            int toid = b.getTypeId();
            if ((toid == 0) && generatesCobble(id, b)) {
                Location loc = b.getLocation();
                loc.setY(loc.getBlockY() - 1);
                Block under = loc.getBlock();
                if (under.getType() == Material.COAL_BLOCK){ // coal
                    CoalGen.gen(b);
                }else if (under.getType() == Material.IRON_BLOCK){ // iron
                    IronGen.gen(b);
                }else if (under.getType() == Material.GOLD_BLOCK){ // gold
                    GoldGen.gen(b);
                }else if (under.getType() == Material.DIAMOND_BLOCK){ // diamond
                    DiamondGen.gen(b);
                }else if (under.getType() == Material.EMERALD_BLOCK){ // emerald
                    EmeraldGen.gen(b);
                }else if (under.getType() == Material.LAPIS_BLOCK){ // lapis
                    LapisGen.gen(b);
                }else if (under.getType() == Material.REDSTONE_BLOCK){ //redstone
                    RedstoneGen.gen(b);
                }else if (under.getType() == Material.GLASS){ // quartz
                	QuartzGen.gen(b);
                }else{
                	handleGen(b);
                }
            }
        }
    }
    
    /**
     * SELF is included, so the target block itself is checked for the opposite ids as well.
     */
    private final BlockFace[] faces = {BlockFace.SELF, BlockFace.UP, BlockFace.DOWN, BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH, BlockFace.WEST};

    public boolean generatesCobble(int id, Block b) {
        // Ids 8 and 9 look for 10 or 11, while 10 and 11 look for 8 or 9; e.g. id 9 flowing next
        // to an id 11 block returns true.
        int mirrorID1 = ((id == 8) || (id == 9)) ? 10 : 8;
        int mirrorID2 = ((id == 8) || (id == 9)) ? 11 : 9;
        for (BlockFace face : this.faces) {
            Block r = b.getRelative(face, 1);
            if ((r.getTypeId() == mirrorID1) || (r.getTypeId() == mirrorID2)) {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Shared fallback: it uses the custom weighted table when custom generation is on, and the
     * regular table otherwise.
     */
    public static void handleGen(Block b){
    	if(ConfigGetter.customEnabled()){
    		_z_CustomGen.gen(b);
    	}else{
    		RegularGen.gen(b);
    	}
    }
    
}
