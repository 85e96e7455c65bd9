/*
 * Lapis version of the ore generators: a roll of 1 to 100 below lapisOre() places lapis ore, a
 * miss places stone only when smooth cobble is on, and with the feature off it falls back to
 * handleGen.
 */
package mas.cobble.events.generators;

import java.util.Random;

import mas.cobble.ConfigGetter;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class LapisGen {
    
    public static void gen(Block b){
        if(!ConfigGetter.lapisEnabled()){
        	_MainGen.handleGen(b);
			return;
        }
		Random r = new Random();
		int randomed = r.nextInt(100) + 1; // random number 1-100
		if(randomed < ConfigGetter.lapisOre()){
		    b.setType(Material.LAPIS_ORE);
		}else if(ConfigGetter.smoothCobble()){
		    b.setType(Material.STONE);
		}          
    }
    
}
