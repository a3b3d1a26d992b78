/*
 * Keeps two named points, Spawn and Event, in locations.yml, each as a world name plus X, Y, Z,
 * yaw and pitch keys. The set methods write all six keys and save the file immediately. The get
 * methods read the keys back, rebuild a Location and teleport the given player there. Any
 * exception while reading or teleporting is caught and becomes a German chat message telling the
 * player the point has not been set.
 */
package me.talrovia.yxns.config;

import java.io.File;
import java.io.IOException;

import me.talrovia.yxns.main.YxnsPlugin;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Locations {
	
	static File file = YxnsPlugin.getLocationsymlFile();
	static FileConfiguration loccfg = YxnsPlugin.getLocationsyml();
	
	public static void saveConfig() {
		try {
			loccfg.save(file);
		}catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	// Spawn
	public static void getSpawn(Player player) {
		// Missing numeric keys read as 0 rather than failing, so the catch below is reached only
		// when a later step throws.
		try {
			
			String stringworld = loccfg.getString("Spawn.World");
			double x = loccfg.getDouble("Spawn.X");
			double y = loccfg.getDouble("Spawn.Y");
			double z = loccfg.getDouble("Spawn.Z");
			float yaw = (float) loccfg.getDouble("Spawn.Yaw");
			float pitch = (float) loccfg.getDouble("Spawn.Pitch");

			// The world is looked up by its stored name at teleport time, so a world with that
			// name must be loaded for the teleport to work.
			World world = Bukkit.getWorld(stringworld);
			Location loc = new Location(world, x, y, z);
			loc.setPitch(pitch);
			loc.setYaw(yaw);
			player.teleport(loc);
			
		}catch(Exception exc) {
			player.sendMessage("§4§lEs wurde noch kein Spawn gesetzt! Spawn setzten mit §c§l/setspawn§4§l.");
		}
	}
	public static void setSpawn(World world, double x, double y, double z, float yaw, float pitch) {
		// Only the world's name is stored, not the World object, because the YAML file holds plain
		// values.
		loccfg.set("Spawn.World", world.getName());
		loccfg.set("Spawn.X", x);
		loccfg.set("Spawn.Y", y);
		loccfg.set("Spawn.Z", z);
		loccfg.set("Spawn.Yaw", yaw);
		loccfg.set("Spawn.Pitch", pitch);
		// Also moves the world's own spawn to the block that holds the point, so 12.7 becomes 12 and
		// -3.4 becomes -4.
		world.setSpawnLocation((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		saveConfig();
	}
	
	// Event
	public static void getEvent(Player player) {
		try {
			
			String stringworld = loccfg.getString("Event.World");
			double x = loccfg.getDouble("Event.X");
			double y = loccfg.getDouble("Event.Y");
			double z = loccfg.getDouble("Event.Z");
			float yaw = (float) loccfg.getDouble("Event.Yaw");
			float pitch = (float) loccfg.getDouble("Event.Pitch");

			World world = Bukkit.getWorld(stringworld);
			Location loc = new Location(world, x, y, z);
			loc.setYaw(yaw);
			loc.setPitch(pitch);
			player.teleport(loc);
			
		}catch(Exception exc) {
			player.sendMessage("§4§lEs wurde noch kein Event gesetzt! Event setzten mit §c§l/setevent§4§l.");
		}
	}
	public static void setEvent(World world, double x, double y, double z, float yaw, float pitch) {
		loccfg.set("Event.World", world.getName());
		loccfg.set("Event.X", x);
		loccfg.set("Event.Y", y);
		loccfg.set("Event.Z", z);
		loccfg.set("Event.Yaw", yaw);
		loccfg.set("Event.Pitch", pitch);
		saveConfig();
	}
	
	
	
}
