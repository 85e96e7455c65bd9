/*
 * Static helpers: two broadcasts that send a message to online players holding a permission, and a
 * lookup from a pickaxe material word to a fixed number.
 */
package mas.cobble;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PDT {

	// Plugin Debugging Tool
	public static void broadcastError(String msg)
	{
		for(Player p: Bukkit.getOnlinePlayers())
		{
			if(p.hasPermission("ore.error"))
			{
				p.sendMessage(msg);
				// Logging sits inside the loop, so the message is logged once per recipient and
				// not at all when no permitted player is online.
				Bukkit.getLogger().severe(msg);
			}
		}
	}

	public static void broadcastPermission(String msg,String perm)
	{
		for(Player p: Bukkit.getOnlinePlayers())
		{
			if(p.hasPermission(perm))
			{
				p.sendMessage(msg);
				Bukkit.getLogger().info("Broadcasted to player permission" + msg);
			}
		}
	}
	
	/**
	 * Matching is exact and case-sensitive on five lowercase words. Any other string returns 0,
	 * and null throws NullPointerException.
	 */
	public static int pickaxeDuribility(String pickaxe)
	{
		if(pickaxe.equals("wood"))
		{
			return 59;
		}
		if(pickaxe.equals("stone"))
		{
			return 131;
		}
		if(pickaxe.equals("iron"))
		{
			return 250;
		}
		if(pickaxe.equals("gold"))
		{
			return 32;
		}
		if(pickaxe.equals("diamond"))
		{
			return 1561;
		}
		return 0;
	}
}
