/*
 * Chooses the new block from a config section that maps material names to weights out of 1000,
 * read again on every call. One roll of 1 to 1000 is checked against running totals of the
 * weights, and the first material whose total exceeds the roll is placed.
 */
package mas.cobble.events.generators;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import mas.cobble.ConfigGetter;
import mas.cobble.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;

public class _z_CustomGen {
	
	/**
	 * Static, so each new instance overwrites the one shared plugin reference.
	 */
	public static Main pl;
	public _z_CustomGen(Main plugin){
		pl = plugin;
	}
	
	public static void gen(Block b){
		// A direct caller gets the regular table when custom generation is off.
		if(!ConfigGetter.customEnabled()){
			RegularGen.gen(b);
			return;
		}else{
			Random r = new Random();
			int randomed = r.nextInt(1000) + 1;
			HashMap<String, Integer> stringList = new HashMap<String, Integer>();
			for(String key : ConfigGetter.getCustomBlocks().getKeys(false))
			    stringList.put(key, ConfigGetter.getCustomBlocks().getInt(key));
			HashMap<Material, Integer> materialList = new HashMap<Material, Integer>();
			for(String name : stringList.keySet()){
			    try{
			        materialList.put(Material.valueOf(name), stringList.get(name));
			    }catch(IllegalArgumentException ex){
			        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "ERROR: one or more material name(s) is incorrect!");
	                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Incorrect Material Name: " + name);
	                // A single unknown name stops the whole call and leaves the block unchanged.
	                return;
			    }
			}

			// Band order follows HashMap iteration order, not config order. For example, weights
			// 600 then 300 give rolls 1 to 599 and 600 to 899, and rolls of 900 or more change
			// nothing.
			for(Material mat : materialList.keySet()){
			    ArrayList<Material> materialEntry = new ArrayList<>();
			    materialEntry.addAll(materialList.keySet());
                int matLoc = materialEntry.indexOf(mat);			    
                int totalChance = 0;
                // cumulative chance of all materials up to and including this one
                for(int i = 0; i <= matLoc; i++){
                    totalChance += materialList.get(materialEntry.get(i));
                }
                if(randomed < totalChance){
                    b.setType(mat);
                    return;
                }
			}
		}		
	}
	
}
