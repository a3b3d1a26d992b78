/*
 * Sets a game mode on /gamemode. One argument changes the sender's mode, and two arguments change
 * the mode of the online player named second, which needs an extra permission. Each mode is
 * accepted by its name in any letter case or by its number. An unknown mode, a missing argument or
 * more than two arguments produce a usage line, and a sender without the base permission is told
 * so.
 */
package me.talrovia.yxns.commands;

import me.talrovia.yxns.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GamemodeCommand implements CommandExecutor {

	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
		if(cmd.getName().equalsIgnoreCase("gamemode") && (sender instanceof Player)) {
			Player p = (Player) sender;
			if(p.hasPermission("yxns.gamemode")) {
				if(args.length == 0) {
					p.sendMessage(prefix+"§7Benutzung: "+color+"/gamemode <survival/creative/adventure/spectator>§7.");
				} else if(args.length == 1) {
					// Numbers map 0 to survival, 1 to creative, 2 to adventure and 3 to spectator.
					// Names use equalsIgnoreCase, so "creative" and "CREATIVE" both match, but
					// numbers must match exactly, so "01" falls through to usage.
					if(args[0].equalsIgnoreCase("SURVIVAL") || args[0].equals("0")) {
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"SURVIVAL§7.");
					} else if(args[0].equalsIgnoreCase("CREATIVE") || args[0].equals("1")) {
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"CREATIVE§7.");
					} else if(args[0].equalsIgnoreCase("ADVENTURE") || args[0].equals("2")) {
						p.setGameMode(GameMode.ADVENTURE);
						p.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"ADVENTURE§7.");
					} else if(args[0].equalsIgnoreCase("SPECTATOR") || args[0].equals("3")) {
						p.setGameMode(GameMode.SPECTATOR);
						p.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"SPECTATOR§7.");
					} else {
						p.sendMessage(prefix+"§7Benutzung: "+color+"/gamemode <survival/creative/adventure/spectator>§7.");
					}
				} else if(args.length == 2) {
					if(p.hasPermission("yxns.gamemode.other")) {
						// The player name is the second argument, after the mode: for /gamemode 1
						// Name, args[0] is 1 and args[1] is Name, so Name is set to creative if
						// online.
						if(Bukkit.getPlayerExact(args[1]) != null) {
							Player target = Bukkit.getPlayerExact(args[1]);
							// This mode chain repeats the one-argument branch but applies to the
							// target and messages both the target and the sender; an unknown mode
							// here shows the two-argument usage text.
							if(args[0].equalsIgnoreCase("SURVIVAL") || args[0].equals("0")) {
								target.setGameMode(GameMode.SURVIVAL);
								target.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"SURVIVAL§7.");
								p.sendMessage(prefix+"§7Der Gamemode von "+color+target.getName()+" §7ist nun "+color+"SURVIVAL§7.");
							} else if(args[0].equalsIgnoreCase("CREATIVE") || args[0].equals("1")) {
								target.setGameMode(GameMode.CREATIVE);
								target.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"CREATIVE§7.");
								p.sendMessage(prefix+"§7Der Gamemode von "+color+target.getName()+" §7ist nun "+color+"CREATIVE§7.");
							} else if(args[0].equalsIgnoreCase("ADVENTURE") || args[0].equals("2")) {
								target.setGameMode(GameMode.ADVENTURE);
								target.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"ADVENTURE§7.");
								p.sendMessage(prefix+"§7Der Gamemode von "+color+target.getName()+" §7ist nun "+color+"ADVENTURE§7.");
							} else if(args[0].equalsIgnoreCase("SPECTATOR") || args[0].equals("3")) {
								target.setGameMode(GameMode.SPECTATOR);
								target.sendMessage(prefix+"§7Dein Gamemode ist nun "+color+"SPECTATOR§7.");
								p.sendMessage(prefix+"§7Der Gamemode von "+color+target.getName()+" §7ist nun "+color+"SPECTATOR§7.");
							} else {
								p.sendMessage(prefix+"§7Benutzung: "+color+"/gamemode <survival/creative/adventure/spectator> <Spieler>§7.");
							}
						} else {
							p.sendMessage(prefix+color+args[1]+" §7ist nicht online.");
						}
					} else {
						p.sendMessage(prefix+"§7Keine Rechte.");
					}
				} else {
					// Three or more arguments end here with the one-argument usage text.
					p.sendMessage(prefix+"§7Benutzung: "+color+"/gamemode <survival/creative/adventure/spectator>§7.");
				}
			} else {
				p.sendMessage(prefix+"§7Keine Rechte.");
			}
		}
		return true;
	}
}
