/*
 * Handles the ores command for players only. With no arguments it lists the regular ore
 * percentages from ConfigGetter. With one argument it reloads the configuration, shows a
 * work-in-progress notice or prints usage. Any other argument count or unknown word returns false.
 */
package mas.cobble;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Handler_ores implements CommandExecutor{	
	/**
	 * Permission checks apply only to reload (ore.reload) and generator (ore.view). Listing and
	 * help need no permission.
	 */
	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args)
	{
		if(!(s instanceof Player))
		{
			s.sendMessage(ChatColor.RED+"This command does not support console usages yet!");
			// Failure paths return false, so Bukkit also sends the command's usage text after the
			// handler's own message.
			return false;
		}
		Player p = (Player) s;
		if(args.length == 0)
		{
			oreDistribution(p);
			return true;
		}
		else if(args.length == 1)
		{
			String cate = args[0];
			
			if(cate.equalsIgnoreCase("reload"))
			{
				if(!p.hasPermission("ore.reload"))
				{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigGetter.noPerm())); return false;
				}
				// This reloads the configuration of the plugin registered under the name
				// CobbleOres. ConfigGetter re-reads on every call, so the new values appear on the
				// next lookup when pl refers to that same plugin.
				Bukkit.getPluginManager().getPlugin("CobbleOres").reloadConfig();
				p.sendMessage(ChatColor.GREEN+"Configurations Reloaded");
				return true;
			}
			else if(cate.equalsIgnoreCase("generator"))
			{
				if(!p.hasPermission("ore.view"))
				{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', ConfigGetter.noPerm())); return false;
				}
				p.sendMessage(ChatColor.RED+"[WIP] This function will be added on the next update!");
				return true;
			}
			else if(cate.equalsIgnoreCase("help"))
			{
				p.sendMessage(ChatColor.GOLD + "Usage: /ores [reload/generator/help]");
				return true;
			}
		}
		return false;
	}
	
	// To view the default generator rates
	public static void oreDistribution(Player p)
	{
		// Each line makes a fresh config read. A failing read also broadcasts its error before the
		// fallback value is shown here.
		p.sendMessage(ChatColor.YELLOW + "Ore Distribution in Default Generator:");
		p.sendMessage(ChatColor.YELLOW + "Stone: " + ConfigGetter.regStone() + "%");
		p.sendMessage(ChatColor.YELLOW + "Coal: " + ConfigGetter.regCoal() + "%");
		p.sendMessage(ChatColor.YELLOW + "Iron: " + ConfigGetter.regIron() + "%");
		p.sendMessage(ChatColor.YELLOW + "Gold: " + ConfigGetter.regGold() + "%");
		p.sendMessage(ChatColor.YELLOW + "Diamond: " + ConfigGetter.regDiamond() + "%");
		p.sendMessage(ChatColor.YELLOW + "Emerald: " + ConfigGetter.regEmerald() + "%");
		p.sendMessage(ChatColor.YELLOW + "Lapis: " + ConfigGetter.regLapis() + "%");
		p.sendMessage(ChatColor.YELLOW + "Redstone: " + ConfigGetter.regRedstone() + "%");
	}
}
