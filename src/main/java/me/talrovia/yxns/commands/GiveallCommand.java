/*
 * Hands the item stack the sender is holding to every other online player on /giveall. Each
 * recipient is told about the gift, and the sender is told which material was given.
 */
package me.talrovia.yxns.commands;

import me.talrovia.yxns.config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class GiveallCommand implements CommandExecutor {

	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, final String[] args) {
		if(cmd.getName().equalsIgnoreCase("giveall") && (sender instanceof Player)) {
			Player p = (Player) sender;
			if(p.hasPermission("yxns.giveall")) {
				// A null or air hand counts as empty and stops the command before any player is
				// touched.
				if(p.getInventory().getItemInHand() != null && p.getInventory().getItemInHand().getType() != Material.AIR) {
					ItemStack item = p.getItemInHand();
					for(Player players : Bukkit.getOnlinePlayers()) {
						// The sender is matched by name and skipped, so the stack is not added to
						// their own inventory; they only get the confirmation.
						if(!players.getName().equals(p.getName())) {
							players.getInventory().addItem(item);
							players.sendMessage(prefix+"§7Alle Spieler haben ein "+color+"Geschenk §7von "+color+p.getName()+" §7erhalten.");
						} else {
							players.sendMessage(prefix+"§7Das Item "+color+item.getType().toString()+" §7wurde an alle gegeben.");
						}
					}
				} else {
					p.sendMessage(prefix+"§7Du hast nichts in deiner "+color+"Hand§7.");
				}
			} else {
				p.sendMessage(prefix+"§7Keine Rechte.");
			}
		}
		return true;
	}
}
