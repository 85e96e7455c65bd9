/*
 * Quartz version of the ore generators, reached through a glass floor: a roll below quartzOre()
 * gives quartz ore, and with the feature off the block goes to handleGen.
 */
package mas.cobble.events.generators;

import java.util.Random;

import mas.cobble.ConfigGetter;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class QuartzGen {
	
	public static void gen(Block b){
		if(!ConfigGetter.quartzEnabled()){
			_MainGen.handleGen(b);
			return;
		}
		Random r = new Random();
		int randomed = r.nextInt(100) + 1; // random number 1-100
		if(randomed < ConfigGetter.quartzOre()){
			b.setType(Material.QUARTZ_ORE);
		}else if(ConfigGetter.smoothCobble()){
			// Netherrack is placed only when smooth cobble is also on. The inner smoothCobble test
			// repeats the outer one, so with quartzNetherrack off the result is stone.
			if(ConfigGetter.quartzNetherrack()){
				b.setType(Material.NETHERRACK);
			}else if(ConfigGetter.smoothCobble()){
			    b.setType(Material.STONE);
			}
		}
	}	
	
}
