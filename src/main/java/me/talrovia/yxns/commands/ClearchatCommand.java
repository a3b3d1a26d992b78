package me.talrovia.yxns.commands;

import me.talrovia.yxns.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Clears the sender's chat when given no argument, or with "all" and yxns.clearchat.admin every
 * online player's chat. While AdminIgnoreClearchat is true, players with yxns.clearchat.admin keep
 * theirs.
 */
public class ClearchatCommand implements CommandExecutor {

	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
		if(cmd.getName().equalsIgnoreCase("clearchat") && (sender instanceof Player)) {
			Player p = (Player) sender;
			if(args.length == 0) {
				if(p.hasPermission("yxns.clearchat")) {
					clearChat(p);
					p.sendMessage(prefix+"§7Dein "+color+"Chat §7wurde geleert.");
				} else {
					p.sendMessage(prefix+"§7Keine Rechte.");
				}
			} else if(args.length == 1 && args[0].equalsIgnoreCase("all")) {
				if(p.hasPermission("yxns.clearchat.admin")) {
					for(Player players : Bukkit.getOnlinePlayers()) {
						// The setting is read from Config on every call, so /yxns options changes
						// it at once.
						if(!(Config.getAdminIgnoreClearchat() && players.hasPermission("yxns.clearchat.admin"))) {
							clearChat(players);
						}
						players.sendMessage(prefix+"§7Der "+color+"Chat §7wurde von "+color+p.getName()+" §7geleert.");
					}
				} else {
					p.sendMessage(prefix+"§7Keine Rechte.");
				}
			} else {
				p.sendMessage(prefix+"§7Benutzung: "+color+"/clearchat <all>§7.");
			}
		}
		return true;
	}
	
	/**
	 * 100 empty lines push the client's chat history out of view.
	 */
	private void clearChat(Player player) {
		for(int i = 0; i < 100; i++) {
			player.sendMessage(" ");
		}
	}
}
