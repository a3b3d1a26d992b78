/*
 * Handles /setevent. A player who holds yxns.setevent and gives no arguments saves their current
 * position and facing as the Event point; extra arguments get a usage hint, and a missing
 * permission gets a refusal.
 */
package me.talrovia.yxns.locationcommands;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.config.Locations;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SeteventCommand implements CommandExecutor {
	
	String prefix = Config.getPrefix();
	String color = Config.getColor();

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("setevent") && sender instanceof Player) {
			Player player = (Player)sender;
			if(player.hasPermission("yxns.setevent")) {
				if(args.length == 0) {
					Location loc = player.getLocation();
					// Passes the exact double coordinates and the player's yaw and pitch, so
					// /event puts players back on the same spot facing the same way.
					Locations.setEvent(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
					player.sendMessage(prefix + "§7Warp-Punkt " + color + "Event §7gesetzt.");
				}else {
					player.sendMessage(prefix + "§7Benutzung: " + color + "/setevent§7.");
				}
			}else {
				player.sendMessage(prefix + "§7Keine Rechte.");
			}
		}
		return true;
	}
}
