/*
 * Empties a player's inventory and armour slots on /clear: with no argument it clears the sender,
 * and with one name plus the extra permission it clears that online player and tells both sides.
 */
package me.talrovia.yxns.commands;

import me.talrovia.yxns.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearCommand implements CommandExecutor {

	/**
	 * Read from Config once when this executor is constructed, so every message reuses those
	 * values.
	 */
	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
		if(cmd.getName().equalsIgnoreCase("clear") && (sender instanceof Player)) {
			Player p = (Player) sender;
			if(p.hasPermission("yxns.clear")) {
				if(args.length == 0) {
					p.getInventory().clear();
					// Armour is emptied by a second call with null, after the main contents.
					p.getInventory().setArmorContents(null);
					p.sendMessage(prefix+"§7Dein "+color+"Inventar §7wurde geleert.");
				} else if(args.length == 1) {
					if(p.hasPermission("yxns.clear.other")) {
						// getPlayerExact looks the name up among online players; when it finds
						// none, the sender gets a not-online message instead.
						if(Bukkit.getPlayerExact(args[0]) != null) {
							Player target = Bukkit.getPlayerExact(args[0]);
							target.getInventory().clear();
							target.getInventory().setArmorContents(null);
							target.sendMessage(prefix+"§7Dein "+color+"Inventar §7wurde von "+color+p.getName()+" §7geleert.");
							p.sendMessage(prefix+"§7Das Inventar von "+color+target.getName()+" §7wurde geleert.");
						} else {
							p.sendMessage(prefix+color+args[0]+" §7ist nicht online.");
						}
					} else {
						p.sendMessage(prefix+"§7Keine Rechte.");
					}
				} else {
					p.sendMessage(prefix+"§7Benutzung: "+color+"/clear <Player>§7.");
				}
			}
		}
		return true;
	}
}
