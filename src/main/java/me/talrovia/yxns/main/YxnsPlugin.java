/*
 * Plugin entry point: on enable it binds command executors and tab completers, registers event
 * listeners, then loads config.yml and locations.yml from plugins/Yxns. Both files are held in
 * static fields, with static getters that load them on first use; this is how Config and Locations
 * obtain their shared objects when those classes initialise. SpawnCommand and EventCommand read
 * Config in their field initialisers, so config.yml is already loaded once during
 * registerCommands, before the explicit reloads in onEnable.
 */
package me.talrovia.yxns.main;

import java.io.File;
import java.io.IOException;

import me.talrovia.yxns.commands.ClearCommand;
import me.talrovia.yxns.commands.ClearchatCommand;
import me.talrovia.yxns.commands.FlyCommand;
import me.talrovia.yxns.commands.GamemodeCommand;
import me.talrovia.yxns.commands.GamemodeCompleter;
import me.talrovia.yxns.commands.GiveallCommand;
import me.talrovia.yxns.commands.PingCommand;
import me.talrovia.yxns.locationcommands.EventCommand;
import me.talrovia.yxns.locationcommands.SeteventCommand;
import me.talrovia.yxns.locationcommands.SetspawnCommand;
import me.talrovia.yxns.locationcommands.SpawnCommand;
import me.talrovia.yxns.worldpreferences.ArrowListener;
import me.talrovia.yxns.worldpreferences.GameruleInventory;
import me.talrovia.yxns.worldpreferences.PrefMainInventory;
import me.talrovia.yxns.worldpreferences.TimeInventory;
import me.talrovia.yxns.worldpreferences.WeatherInventory;
import me.talrovia.yxns.yxns.YxnsCommand;
import me.talrovia.yxns.yxns.YxnsCompleter;
import me.talrovia.yxns.yxns.YxnsUtils;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class YxnsPlugin extends JavaPlugin{
	
	public void onEnable() {
		registerCommands();
		registerTabCompleters();
		registerEvents();
		// These calls load each file into a new object; classes that already took the earlier
		// object through the getters keep using that one.
		reloadConfigyml();
		reloadLocationsyml();

		System.out.println("[Yxns] Erfolgreich aktiviert! Hilfe per: /yxns");
	}
	
	public void registerCommands() {
		
		// Help
		getCommand("yxns").setExecutor(new YxnsCommand(this));
		
		// Util Commands
		getCommand("fly").setExecutor(new FlyCommand());
		getCommand("ping").setExecutor(new PingCommand());
		getCommand("gamemode").setExecutor(new GamemodeCommand());
		getCommand("clear").setExecutor(new ClearCommand());
		getCommand("giveall").setExecutor(new GiveallCommand());
		
		// Location Commands
		getCommand("setspawn").setExecutor(new SetspawnCommand());
		// The plugin is passed in so the command can schedule its delayed teleport task against
		// it.
		getCommand("spawn").setExecutor(new SpawnCommand(this));
		
		getCommand("event").setExecutor(new EventCommand(this));
		getCommand("setevent").setExecutor(new SeteventCommand());
		
		// Chat Commands
		getCommand("clearchat").setExecutor(new ClearchatCommand());
		
	}
	public void registerTabCompleters() {
		getCommand("yxns").setTabCompleter(new YxnsCompleter());
		getCommand("gamemode").setTabCompleter(new GamemodeCompleter());
	}
	
	public void registerEvents() {
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new YxnsUtils(), this);
		pm.registerEvents(new PrefMainInventory(), this);
		pm.registerEvents(new GameruleInventory(), this);
		pm.registerEvents(new WeatherInventory(), this);
		pm.registerEvents(new ArrowListener(), this);
		pm.registerEvents(new TimeInventory(), this);
	}
	
	// config.yml
	
	private static FileConfiguration cfg = null;
    private static File cfgFile = null;
    
    public static void reloadConfigyml() {
        // Only the first call fixes the file path, which is relative to the server's working
        // directory; later calls reuse it and just reload the contents.
        if (cfg == null) {
            cfgFile = new File("plugins/Yxns", "config.yml");
        }
        cfg = YamlConfiguration.loadConfiguration(cfgFile);

        cfg.addDefault("Chat.Prefix", "&8[&aYxns&8]");
        cfg.addDefault("Chat.Color", "&a");
        cfg.addDefault("Chat.AdminIgnoreClearchat", true);
        cfg.addDefault("Teleport.TeleportDelay", 0);

        
        // Default keys missing from the file are written into it on the next save, while values
        // already set in the file are kept.
        cfg.options().copyDefaults(true);
        try {
			cfg.save(cfgFile);
		} catch (IOException e) {}
    }

    public static FileConfiguration getConfigyml() {
        if (cfgFile == null) {
            reloadConfigyml();
        }
        return cfg;
    }
    
    public static File getConfigymlFile() {
        if (cfgFile == null) {
            reloadConfigyml();
        }
        return cfgFile;
    }
    
    // locations.yml
    
    private static FileConfiguration locations = null;
    private static File locationsFile = null;
    
    public static void reloadLocationsyml() {
        if (locations == null) {
            locationsFile = new File("plugins/Yxns", "locations.yml");
        }
        locations = YamlConfiguration.loadConfiguration(locationsFile);
        
        // No defaults are added for this file, so the save writes back what was loaded and creates
        // the file if it is absent.
        locations.options().copyDefaults(true);
        try {
			locations.save(locationsFile);
		} catch (IOException e) {}
    }

    public static FileConfiguration getLocationsyml() {
        if (cfgFile == null) {
            reloadLocationsyml();
        }
        return locations;
    }
    
    public static File getLocationsymlFile() {
        // Loads the file on the first call, so callers always receive a path rather than null.
        if (locationsFile == null) {
        	reloadLocationsyml();
        }
        return locationsFile;
    }
    
}
