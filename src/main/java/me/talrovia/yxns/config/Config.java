/*
 * Wraps the plugin's shared config.yml in static accessors. Each setter writes one key and saves
 * the file at once, and each getter reads its key live. The chat prefix, chat colour and teleport
 * delay are the exception: they are read once when the class loads, with & turned into §, and the
 * command classes copy them from there.
 */
package me.talrovia.yxns.config;

import java.io.File;
import java.io.IOException;

import me.talrovia.yxns.main.YxnsPlugin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	
	static FileConfiguration cfg = YxnsPlugin.getConfigyml();
	static File file = YxnsPlugin.getConfigymlFile();
	/**
	 * With the default "&8[&aYxns&8]" this becomes "§8[§aYxns§8] ", and the trailing space
	 * separates it from the message that follows.
	 */
	final static String prefix = getPluginPrefix().replace('&','§') + " ";
	final static String color = getPluginColor().replace('&','§');
	final static int delay = getDelay();
	
	public static String getPrefix() {
		return prefix;
	}
	
	public static String getColor() {
		return color;
	}
	
	public static int getTeleportDelay() {
		return delay;
	}
	
	public static void saveConfig() {
		try {
			cfg.save(file);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void reloadConfig() {
	      // Loads a fresh object into this class only; the three final fields above keep the
	      // values read at class load.
	      cfg = YamlConfiguration.loadConfiguration(file);
	}
	
	// Prefix
	public static void setPluginPrefix(String prefix) {
		cfg.set("Chat.Prefix", prefix);
		saveConfig();
	}
	public static String getPluginPrefix() {
		return cfg.getString("Chat.Prefix");
	}
	
	// Color
	public static void setPluginColor(String color) {
		cfg.set("Chat.Color", color);
		saveConfig();
	}
	public static String getPluginColor() {
		return cfg.getString("Chat.Color");
	}
	
	// Delay
	public static void setTeleportDelay(int delay) {
		cfg.set("Teleport.TeleportDelay", delay);
		saveConfig();
	}
	public static int getDelay() {
		return cfg.getInt("Teleport.TeleportDelay");
	}
	
	// AdminIgnoreClearchat
	public static void setAdminIgnoreClearchat(boolean arg) {
		cfg.set("Chat.AdminIgnoreClearchat", arg);
		saveConfig();
	}
	public static boolean getAdminIgnoreClearchat() {
		return cfg.getBoolean("Chat.AdminIgnoreClearchat");
	}
	
}
