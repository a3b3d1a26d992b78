/*
 * Reports the latency value in chat on /ping: for the sender with no argument, or for a named
 * online player with one argument and the extra permission. Any other argument count shows usage.
 */
package me.talrovia.yxns.commands;

import me.talrovia.yxns.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {

	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
    /**
     * Casts to the CraftBukkit 1.8 R3 player class and reads the ping field of its server-side
     * handle, so it needs that server implementation at run time.
     */
    public int getPing(Player player) {
        return ((CraftPlayer) player).getHandle().ping;
    }
    
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
		
			Player player = (Player) sender;
			
			String ownpingtext = prefix+"§7Dein "+color+"Ping §7beträgt "+color;
			String end = "§7.";

			if(cmd.getName().equalsIgnoreCase("ping")) {
				
				if(args.length == 0) {
					if(sender.hasPermission("yxns.ping")) {
						sender.sendMessage(ownpingtext + getPing(player) + end);
					} else {
						sender.sendMessage(prefix+"§7Keine Rechte.");
					}
				}
				
				// The three argument checks are separate ifs, but their conditions exclude each
				// other, so exactly one of them runs.
				if(args.length == 1) {
					if(sender.hasPermission("yxns.ping.other")) {
						
						Player target = Bukkit.getServer().getPlayerExact(args[0]);
						
						// Both texts echo args[0] as typed, not the name of the player that was
						// found.
						String notonlinetext = prefix+"§7Der Spieler "+color+args[0]+" §7ist nicht online" + end;
						String targetpingtext = prefix+"§7Der "+color+"Ping §7von "+color+args[0]+" §7beträgt "+color;
						
						if(target != null) {
							sender.sendMessage(targetpingtext + getPing(target) + end);
						} else {
							sender.sendMessage(notonlinetext);
						}
						
					} else {
						sender.sendMessage(prefix+"§7Keine Rechte.");
					}
				}	
				
				if(args.length != 0 && args.length != 1) {
					sender.sendMessage(prefix+"§7Benutzung: "+color+"/ping <Player>"+end);
				}
			}
		}		
		return true;
	}
}
