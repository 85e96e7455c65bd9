/*
 * Reads each plugin setting from the configuration of the plugin held in the static field pl, with
 * one static getter per key. Every getter asks that configuration afresh on each call, so a reload
 * takes effect on the next lookup, and pl must be set (Main.onEnable does this) before the first
 * read. When a read throws, the getter reports the key through PDT.broadcastError and returns a
 * hard-coded fallback. Most getters catch any Exception, breakableBlocks catches only
 * NullPointerException, and getCustomBlocks falls back to null rather than a value.
 */
package mas.cobble;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.configuration.MemorySection;

public class ConfigGetter {
	/**
	 * Shared by all the static getters and read on every call. It is written by the constructor
	 * and also directly by Main.onEnable. While it is null, every getter takes its fallback path,
	 * because the NullPointerException from pl.getConfig() is caught.
	 */
	public static Main pl;
	/**
	 * Constructing an instance only stores the plugin into the static field, so the latest
	 * constructor call or direct assignment decides what every getter reads.
	 */
	public ConfigGetter(Main plugin)
	{
		pl = plugin;
	}
	
	/**
	 * The fallback is true, so a failed read keeps the plugin running. Main.onEnable disables the
	 * plugin only when this returns false.
	 */
	public static boolean isEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("plugin_enabled");
		}
		catch(Exception ex)
		{
			// Only online players with ore.error see this message. Nothing is cached, so a failing
			// key reports again on every call.
			PDT.broadcastError(ChatColor.RED + "Config File: plugin_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}

	public static String noPerm()
	{
		String ret = "";
		try
		{
			// The text keeps its '&' colour codes. Handler_ores translates them with
			// ChatColor.translateAlternateColorCodes before sending.
			ret = pl.getConfig().getString("no_permission");
		}
		catch(Exception e)
		{
			ret = "&cYou do not have the permission to do this";
			PDT.broadcastError(ChatColor.RED + "Config File: no_permission has incorrect value! Using default value this time!");
		}
		return ret;
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> enabledWorlds()
	{
		List<String> ret = null;
		try
		{
			// The cast is unchecked, so a list holding non-string entries passes through here and
			// fails only where an element is used as a String.
			ret = (List<String>) pl.getConfig().getList("generator_enabled_worlds");
		}
		catch(Exception e)
		{
			// Arrays.asList gives a fixed-size list, so callers cannot add to or remove from the
			// fallback.
			ret = Arrays.asList("world");
			PDT.broadcastError(ChatColor.RED + "Config File: generator_enabled_worlds has incorrect value! Using default value this time!");
		}
		return ret;
	}
	
	public static boolean smoothCobble()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("smooth_cobble");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: smooth_cobble has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	// Default Ore Generation Value//
	public static int regStone()
	{
		// The eight regular_* fallbacks add up to 100 (50+20+10+5+1+1+6+7), matching the
		// percentages Handler_ores.oreDistribution prints. Nothing here checks that configured
		// values sum to 100.
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_stone");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_stone has incorrect value! Using default value this time!");
			ret = 50;
		}
		return ret;
	}
	
	public static int regCoal()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_coal");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_coal has incorrect value! Using default value this time!");
			ret = 20;
		}
		return ret;
	}
	
	public static int regIron()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_iron");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_iron has incorrect value! Using default value this time!");
			ret = 10;
		}
		return ret;
	}
	
	public static int regGold()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_gold");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_gold has incorrect value! Using default value this time!");
			ret = 5;
		}
		return ret;
	}
	
	public static int regDiamond()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_diamond");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_diamond has incorrect value! Using default value this time!");
			ret = 1;
		}
		return ret;
	}
	
	public static int regEmerald()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_emerald");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_emerald has incorrect value! Using default value this time!");
			ret = 1;
		}
		return ret;
	}
	
	public static int regLapis()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_lapis");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_lapis has incorrect value! Using default value this time!");
			ret = 6;
		}
		return ret;
	}
	
	public static int regRedstone()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("regular_redstone");
		}
		catch(Exception ex)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: regular_redstone has incorrect value! Using default value this time!");
			ret = 7;
		}
		return ret;
	}
	
	// Coal
	public static boolean coalEnabled()
	{
		// Each ore has a *_enabled flag that falls back to true and a *_ore number. The coal,
		// iron, gold, diamond, emerald, lapis, redstone and quartz pairs below all share this
		// shape.
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("coal_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: coal_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int coalOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("coal_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: coal_ore has incorrect value! Using default value this time!");
			// The *_ore fallbacks differ per ore: coal 50, iron 40, gold 30, diamond 20, emerald
			// 20, lapis 40, redstone 40, quartz 30.
			ret = 50;
		}
		return ret;
	}
	
	// Iron
	public static boolean ironEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("iron_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: iron_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int ironOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("iron_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: iron_ore has incorrect value! Using default value this time!");
			ret = 40;
		}
		return ret;
	}
	
	// Gold
	public static boolean goldEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("gold_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: gold_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int goldOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("gold_ore");
		}
		catch(Exception e)
		{
			// Unlike the other getters, this one also writes the fallback 30 into the loaded
			// configuration, so later reads in the same session find 30. Nothing here saves the
			// value to disk, so a reload discards it.
			pl.getConfig().set("gold_ore", 30);
			PDT.broadcastError(ChatColor.RED + "Config File: gold_ore has incorrect value! Using default value this time!");
			ret = 30;
		}
		return ret;
	}
	
	// Diamond
	public static boolean diamondEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("diamond_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: diamond_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int diamondOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("diamond_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: diamond_ore has incorrect value! Using default value this time!");
			ret = 20;
		}
		return ret;
	}
	
	// Emerald
	public static boolean emeraldEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("emerald_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: emerald_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int emeraldOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("emerald_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: emerald_ore has incorrect value! Using default value this time!");
			ret = 20;
		}
		return ret;
	}
	
	// Lapis
	public static boolean lapisEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("lapis_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: lapis_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int lapisOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("lapis_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: lapis_ore has incorrect value! Using default value this time!");
			ret = 40;
		}
		return ret;
	}
	
	// Redstone
	public static boolean redstoneEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("redstone_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: redstone_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int redstoneOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("redstone_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: redstone_ore has incorrect value! Using default value this time!");
			ret = 40;
		}
		return ret;
	}
	
	// Quartz
	public static boolean quartzEnabled()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("quartz_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: quartz_enabled has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static int quartzOre()
	{
		int ret = 0;
		try
		{
			ret = pl.getConfig().getInt("quartz_ore");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: quartz_ore has incorrect value! Using default value this time!");
			ret = 30;
		}
		return ret;
	}
	
	public static boolean quartzNetherrack()
	{
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("quartz_netherrack");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: quartz_netherrack has incorrect value! Using default value this time!");
			ret = true;
		}
		return ret;
	}
	
	public static boolean customEnabled()
	{
		// custom_enabled falls back to false, so a failed read turns the custom list off instead
		// of on.
		boolean ret = false;
		try
		{
			ret = pl.getConfig().getBoolean("custom_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: custom_enabled has incorrect value! Using default value this time!");
			ret = false;
		}
		return ret;
	}
	
	public static MemorySection getCustomBlocks()
	{
		MemorySection ret = null;
		try
		{
			// A value that is not a section raises ClassCastException, which is caught and yields
			// null. An absent key also yields null, since casting null succeeds, so callers must
			// check for null before using the result.
			ret = (MemorySection) pl.getConfig().get("custom_block_list");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: custom_block_list has incorrect value! Disabling the action!");
			ret = null;
		}
		return ret;
	}
	
	public static boolean breakerEnabled()
	{
		// breaker_enabled also falls back to false, unlike the ore flags.
		boolean b = false;
		try
		{
			b = pl.getConfig().getBoolean("breaker_enabled");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: breaker_enabled has incorrect value! Using default value this time!");
			b = false;
		}
		
		return b;
	}
	
	@SuppressWarnings("unchecked")
	public static List<String> breakableBlocks()
	{
		List<String> b = null;
		
		// Only NullPointerException is caught here, so any other exception from the read reaches
		// the caller. The fallback list is again fixed-size.
		try {
			b = (List<String>) pl.getConfig().getList("breaker_breakable");	
		} catch (NullPointerException e) {
			b = Arrays.asList("STONE","GLASS");
			PDT.broadcastError(ChatColor.RED + "Config File: breaker_breakable has incorrect value! Using default value this time!");
		}
		
		
		return b;
	}
	
	public static boolean breakerDmgPickaxe()
	{
		// Both the initial value and the fallback are true.
		boolean b = true;
		try
		{
			b = pl.getConfig().getBoolean("breaker_dmgPickaxe");
		}
		catch(Exception e)
		{
			PDT.broadcastError(ChatColor.RED + "Config File: breaker_dmgPickaxe has incorrect value! Using default value this time!");
			b = true;
		}
		
		return b;
	}
}
