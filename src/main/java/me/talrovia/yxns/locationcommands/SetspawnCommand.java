/*
 * Handles /setspawn for a player holding yxns.setspawn. With no arguments it saves the player's
 * world, coordinates, yaw and pitch through Locations.setSpawn and confirms in chat. Any argument
 * gives the usage line, and a missing permission gives "Keine Rechte". A sender that is not a
 * player gets no reply, and every path returns true.
 */
package me.talrovia.yxns.locationcommands;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.config.Locations;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetspawnCommand implements CommandExecutor {
	
	/**
	 * Prefix and color are read once, when this executor is created, so a later change to them is
	 * not seen here.
	 */
	String prefix = Config.getPrefix();
	String color = Config.getColor();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("setspawn") && sender instanceof Player) {
			Player player = (Player)sender;
			if(player.hasPermission("yxns.setspawn")) {
				if(args.length == 0) {
					// Saves the player's position and facing, and setSpawn also moves the world's
					// spawn there.
					Location loc = player.getLocation();
					Locations.setSpawn(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
					player.sendMessage(prefix + "§7Warp-Punkt " + color + "Spawn §7gesetzt.");
				}else {
					player.sendMessage(prefix + "§7Benutzung: " + color + "/setspawn§7.");
				}
			}else {
				player.sendMessage(prefix + "§7Keine Rechte.");
			}
		}
		return true;
	}
}
