/*
 * Picks the block from the default table. A single roll of 1 to 100 is compared with running
 * totals of the eight configured weights, in the order stone, coal, iron, gold, diamond, emerald,
 * lapis, redstone.
 */
package mas.cobble.events.generators;

import java.util.Random;

import mas.cobble.ConfigGetter;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class RegularGen {

	public static void gen(Block b){
		Random r = new Random();
		int randomed = r.nextInt(100) + 1;
		int stone = ConfigGetter.regStone();
		int coal = ConfigGetter.regCoal();
		int iron = ConfigGetter.regIron();
		int gold = ConfigGetter.regGold();
		int diamond = ConfigGetter.regDiamond();
		int emerald = ConfigGetter.regEmerald();
		int lapis = ConfigGetter.regLapis();
		int redstone = ConfigGetter.regRedstone();
		// With stone at 60 and coal at 20, rolls 1 to 59 fall in the stone band and rolls 60 to 79
		// give coal. Rolls at or above the total of all weights leave the block unchanged, and so
		// does the stone band when smooth cobble is off.
		if(randomed < stone){
			if(ConfigGetter.smoothCobble()){
				b.setType(Material.STONE);
			}
		}else if(randomed < (stone + coal)){
			b.setType(Material.COAL_ORE);
		}else if(randomed < (stone + coal + iron)){
			b.setType(Material.IRON_ORE);
		}else if(randomed < (stone + coal + iron + gold)){
			b.setType(Material.GOLD_ORE);
		}else if(randomed < (stone + coal + iron + gold + diamond)){
			b.setType(Material.DIAMOND_ORE);
		}else if(randomed < (stone + coal + iron + gold + diamond + emerald)){
			b.setType(Material.EMERALD_ORE);
		}else if(randomed < (stone + coal + iron + gold + diamond + emerald + lapis)){
			b.setType(Material.LAPIS_ORE);
		}else if(randomed < (stone + coal + iron + gold + diamond + emerald + lapis + redstone)){
			b.setType(Material.REDSTONE_ORE);
		}
	}	
	
}
