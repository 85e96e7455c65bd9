/*
 * Plugin entry point. On enable it hands itself to ConfigGetter and checks plugin_enabled. If that
 * is false it disables itself; otherwise it registers the ores command, the two listeners and the
 * default configuration file.
 */
package mas.cobble;

import java.util.logging.Logger;

import mas.cobble.events.block_breaker.BreakBlock;
import mas.cobble.events.generators._MainGen;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public void onEnable()
		{
		PluginDescriptionFile pdFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdFile.getName() + " has been enabled! [Version "	+ pdFile.getVersion() + "]");
		
		// This must run before isEnabled, which reads the configuration through this field.
		ConfigGetter.pl = this;
		
		if(!ConfigGetter.isEnabled())
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "================>> CobbleOres <<================");
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Disabled in Configuration, plugin will shutdown!");
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "================>> CobbleOres <<================");
			// Returning right after disabling skips all registration, so no command executor or
			// listeners are set up.
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
		
		registerCommands();
		registerEvents();
		registerConfig();
	
	}
	public void onDisable()
	{
		PluginDescriptionFile pdFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdFile.getName() + "has been disabled!");
	}
	
	private void registerCommands()
	{
		this.getCommand("ores").setExecutor(new Handler_ores());
	}

	private void registerEvents()
	{
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new _MainGen(), this);
        pm.registerEvents(new BreakBlock(this), this);
	}
	
	private void registerConfig()
	{
		// This writes the bundled config.yml only when no file exists yet, so an edited file is
		// kept.
		this.saveDefaultConfig();
	}

}
