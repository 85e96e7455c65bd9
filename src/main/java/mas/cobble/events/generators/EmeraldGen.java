/*
 * Emerald version of the ore generators: a roll of 1 to 100 below emeraldOre() places emerald ore,
 * a miss gives stone only with smooth cobble on, and with the feature off it falls back to
 * handleGen.
 */
package mas.cobble.events.generators;

import java.util.Random;

import mas.cobble.ConfigGetter;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class EmeraldGen {
	
	public static void gen(Block b){
		if(!ConfigGetter.emeraldEnabled()){
			_MainGen.handleGen(b);
			return;
		}
		Random r = new Random();
		int randomed = r.nextInt(100) + 1; // random number 1-100
		if(randomed < ConfigGetter.emeraldOre()){
			b.setType(Material.EMERALD_ORE);
		}else if(ConfigGetter.smoothCobble()){
		    b.setType(Material.STONE);
		}
	}	
	
}
