/*
 * Toggles flight on /fly. With no arguments it flips the sender's own flight, and with one name
 * plus the extra permission it flips the named online player's, telling both of them the new
 * state. The current state is read from getAllowFlight, so the allow flag, not whether the player
 * is airborne, decides which way the toggle goes.
 */
package me.talrovia.yxns.commands;

import me.talrovia.yxns.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {

	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
		if(cmd.getName().equalsIgnoreCase("fly") && (sender instanceof Player)) {
			Player p = (Player) sender;
			if(p.hasPermission("yxns.fly")) {
				if(args.length == 0) {
					if(!p.getAllowFlight()) {
						p.setAllowFlight(true);
						// Flight is allowed first because Bukkit refuses setFlying(true) while
						// flight is not allowed; the player then starts flying at once.
						p.setFlying(true);
						p.sendMessage(prefix+color+"Fly §7ist nun aktivert.");
					} else {
						p.setAllowFlight(false);
						// Both flags are cleared, so the player is left neither allowed to fly nor
						// flying.
						p.setFlying(false);
						p.sendMessage(prefix+color+"Fly §7ist nun deaktivert.");
					}
				} else if(args.length == 1) {
					if(p.hasPermission("yxns.fly.other")) {
						if(Bukkit.getPlayerExact(args[0]) != null) {
							Player target = Bukkit.getPlayerExact(args[0]);
							// Naming oneself, checked with String.equals against the sender's
							// name, takes the self-toggle path and sends the same messages as the
							// no-argument form.
							if(args[0].equals(p.getName())) {
								if(!p.getAllowFlight()) {
									p.setAllowFlight(true);
									p.setFlying(true);
									p.sendMessage(prefix+color+"Fly §7ist nun aktivert.");
								} else {
									p.setAllowFlight(false);
									p.setFlying(false);
									p.sendMessage(prefix+color+"Fly §7ist nun deaktivert.");
								}
							} else {
								if(!target.getAllowFlight()) {
									target.setAllowFlight(true);
									target.setFlying(true);
									p.sendMessage(prefix+color+"Fly §7für "+color+target.getName()+" §7ist nun aktivert.");
									target.sendMessage(prefix+"§7Du hast "+color+"Fly §7von "+color+p.getName()+" §7erhalten.");
								} else {
									target.setAllowFlight(false);
									target.setFlying(false);
									p.sendMessage(prefix+color+"Fly §7für "+color+target.getName()+" §7ist nun deaktiviert.");
									target.sendMessage(prefix+color+p.getName()+" §7hat dein "+color+"Fly §7 entfernt.");
								}
							}
						} else {
							p.sendMessage(prefix+color+args[0]+" §7ist nicht online.");
						}
					} else {
						p.sendMessage(prefix+"§7Keine Rechte.");
					}
				}
			} else {
				p.sendMessage(prefix+"§7Keine Rechte.");
			}
		}
		return true;
	}
}
