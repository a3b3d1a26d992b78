/*
 * Handles /spawn. With no argument, any player is teleported to the stored Spawn point:
 * immediately when the configured delay is 0, and otherwise through a delayed task. With one name,
 * a sender who holds yxns.spawn.other moves that online player at once. More arguments produce a
 * usage hint, and console senders are ignored.
 */
package me.talrovia.yxns.locationcommands;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.config.Locations;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SpawnCommand implements CommandExecutor {
	
	String prefix = Config.getPrefix();
	String color = Config.getColor();
	int delay = Config.getTeleportDelay();
	Plugin plugin;
	
	public SpawnCommand(Plugin plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("spawn") && sender instanceof Player) {
			final Player player = (Player)sender;
			
			// Teleporting yourself needs no permission check; only moving another player does.
			if(args.length == 0) {
					
				if(delay == 0) {
					player.sendMessage(prefix + "§7Du hast dich zum " + color + "Spawn §7teleportiert.");
					Locations.getSpawn(player);
					return true;
				}
				player.sendMessage(prefix + "§7Du wirst in " + color + delay + " §7Sekunden teleportiert.");
				
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
					@Override
					public void run() {
						// Here the teleport runs before the message, the reverse of the immediate
						// branch, and the player is captured as final for the anonymous task.
						Locations.getSpawn(player);
						player.sendMessage(prefix + "§7Du wurdest zum " + color + "Spawn §7teleportiert.");
					}
				}, 20*delay);
				
			}else if(args.length == 1) {
				if(player.hasPermission("yxns.spawn.other")) {
					// getPlayerExact needs the full name, so partial names are reported as
					// offline.
					if(Bukkit.getPlayerExact(args[0]) != null) {
						Player target = Bukkit.getPlayerExact(args[0]);
						Locations.getSpawn(target);
						target.sendMessage(prefix + "§7Du wurdest von " + color + player.getName() + " §7zum " + color + "Spawn §7teleportiert.");
						player.sendMessage(prefix + "§7Du hast " + color + target.getName() + " §7zum " + color + "Spawn §7teleportiert.");
					}else {
						player.sendMessage(prefix + color + args[0] + " §7ist nicht online.");
					}
				}else {
					player.sendMessage(prefix + "§7Keine Rechte.");
				}
			}else {
				player.sendMessage(prefix + "§7Benutzung: " + color + "/spawn§7.");
			}
		}
		return true;
	}
}
