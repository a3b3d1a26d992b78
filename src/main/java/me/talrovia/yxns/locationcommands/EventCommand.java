/*
 * Handles /event for players who hold yxns.event. With no argument it teleports the sender to the
 * stored Event point, after the configured delay when that delay is above zero. With one name it
 * teleports that online player at once, provided the sender also holds yxns.event.other. Console
 * senders and calls with two or more arguments get no reply, and true is always returned so Bukkit
 * never prints its usage text.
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

public class EventCommand implements CommandExecutor {
	
	String prefix = Config.getPrefix();
	String color = Config.getColor();
	/**
	 * Copied when the executor is built, so later changes to the delay in Config are not seen by
	 * this instance.
	 */
	int delay = Config.getTeleportDelay();
	Plugin plugin;
	
	public EventCommand(Plugin plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("event") && sender instanceof Player) {
			final Player player = (Player)sender;
			if(player.hasPermission("yxns.event")) {
				if(args.length == 0) {
					
					if(delay == 0) {
						player.sendMessage(prefix + "§7Du hast dich zum " + color + "Event §7teleportiert.");
						Locations.getEvent(player);
						return true;
					}
					player.sendMessage(prefix + "§7Du wirst in " + color + delay + " §7Sekunden teleportiert.");
					
					Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
						@Override
						public void run() {
							player.sendMessage(prefix + "§7Du hast dich zum " + color + "Event §7teleportiert.");
							Locations.getEvent(player);
						}
					}, 20*delay);
				}else if(args.length == 1) {
					if(player.hasPermission("yxns.event.other")) {
						// Other players are moved at once, without the delay.
						if(Bukkit.getPlayerExact(args[0]) != null) {
							Player target = Bukkit.getPlayerExact(args[0]);
							Locations.getEvent(target);
							target.sendMessage(prefix + "§7Du wurdest von " + color + player.getName() + " §7zum " + color + "Event §7teleportiert.");
							player.sendMessage(prefix + "§7Du hast " + color + target.getName() + " §7zum " + color + "Event §7teleportiert.");
						}else {
							player.sendMessage(prefix + color + args[0] + " §7ist nicht online.");
						}
					}else {
						player.sendMessage(prefix + "§7Keine Rechte.");
					}
				}
			}else {
				player.sendMessage(prefix + "§7Keine Rechte.");
			}
		}
		return true;
	}
}
