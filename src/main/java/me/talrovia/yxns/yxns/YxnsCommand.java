/*
 * Answers the /yxns command for players only: a help argument opens the help inventory for anyone,
 * while other uses need yxns.admin and otherwise show just the credit and version lines. Admins
 * get a command list with no arguments, and an option list for options or any other unhandled
 * arguments. An exact-case options with a key and a value writes prefix, color, teleport delay or
 * the clear-chat flag through Config and reports that a reload or restart is needed.
 */
package me.talrovia.yxns.yxns;

import me.talrovia.yxns.config.Config;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class YxnsCommand implements CommandExecutor {
	
	/**
	 * Both fields are read from Config when the instance is built, so values changed by the
	 * setters below do not show in this executor's messages.
	 */
	String prefix = Config.getPrefix();
	String color = Config.getColor();
	
	Plugin plugin;

	public YxnsCommand(Plugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-player senders such as the console get no output, and returning true keeps Bukkit
		// from printing the usage text.
		if(!(sender instanceof Player)) {
			return true;
		}
		
		Player player = (Player) sender;
		
		// Help is checked before the permission test, so players without yxns.admin can still open
		// the help inventory.
		if(args.length == 1 && args[0].equalsIgnoreCase("help")) {
			YxnsUtils.openYxnsHelpInventory(player);
			player.playSound(player.getLocation(), Sound.CHEST_OPEN, 1, 1);
			return true;
		}
		
		// Without yxns.admin every other argument form, including options, ends here with the
		// credit and version lines.
		if(!player.hasPermission("yxns.admin")) {
			player.sendMessage(prefix + "§7Plugin programmiert von " + color + "Kestrel§7.");
			player.sendMessage(prefix + "§7Version: " + color + plugin.getDescription().getVersion());
			return true;
		}
		
		if(args.length == 0) {
			player.sendMessage(prefix + "§7Plugin programmiert von " + color + "Kestrel§7.");
			player.sendMessage(prefix + "§7Version: " + color + plugin.getDescription().getVersion());
			player.sendMessage(" \n");
			player.sendMessage(prefix + "§7Befehle:");
			player.sendMessage(prefix + "§7- /yxns help §8- §7Hilfe");
			player.sendMessage(prefix + "§7- /yxns options §8- §7Einstellungen");
			return true;
		}
		
		// Only "options" in exact case takes the setter path; other casings fall through to the option list
		if(args.length == 3 && args[0].equals("options")) {
			if(args.length == 3) {
				
				if(args[0].equalsIgnoreCase("options")) {
					
					if(args[1].equalsIgnoreCase("prefix")) {
						Config.setPluginPrefix(args[2]);
						player.sendMessage(prefix + "§7Das " + color + "Prefix §7wurde geändert. §cEin Reload oder Restart ist nötig.");
						return true;
					}
					
					else if(args[1].equalsIgnoreCase("color")) {
						Config.setPluginColor(args[2]);
						player.sendMessage(prefix + "§7Die " + color + "Color §7wurde geändert. §cEin Reload oder Restart ist nötig.");
						return true;
					}
					
					else if(args[1].equalsIgnoreCase("teleportdelay")) {
						// Integer.parseInt throws NumberFormatException for text like "5s" or for
						// numbers beyond int range like "3000000000"; the catch reports it and
						// Config is not written.
						try {
							Config.setTeleportDelay(Integer.parseInt(args[2]));
							player.sendMessage(prefix + "§7Der " + color + "Delay §7wurde geändert. §cEin Reload oder Restart ist nötig.");
						}catch(Exception exc) {
							player.sendMessage(prefix + "§7Gib eine gültige " + color + "Zahl §7ein.");
						}
						return true;
					}
					
					else if(args[1].equalsIgnoreCase("adminignoreclearchat")) {
						// Only true or false, in any case, is accepted; any other value returns
						// before Config is touched.
						boolean ignore = false;
						if(args[2].equalsIgnoreCase("true")) {
							ignore = true;
						}
						else if(args[2].equalsIgnoreCase("false")) {
							ignore = false;
						}
						else {
							player.sendMessage(prefix + "§7Bitte gib einen der beiden folgenden Werte ein: " + color + "true §7/ " + color + "false");
							return true;
						}
						Config.setAdminIgnoreClearchat(ignore);
						player.sendMessage(prefix + "§7Der Wert von " + color + "AdminIgnoreClearchat §7wurde geändert. §cEin Reload oder Restart ist nötig.");
						return true;
					}
				}
			}
				// An unknown option name such as "/yxns options foo bar" reaches this return and
				// gets no message.
				return true;
		}
		
		
		// args holds at least one element here because the empty case returned above; any casing
		// matches, so "/yxns Options prefix x" shows this list instead of setting anything.
		if(args[0].equalsIgnoreCase("options")) {
			player.sendMessage(" \n");
			player.sendMessage(prefix + "§7Optionen:");
			player.sendMessage(prefix + "§7- prefix <NeuesPluginPrefix>");
			player.sendMessage(prefix + "§7- color <NeuePluginColor>");
			player.sendMessage(prefix + "§7- teleportdelay <NeuerDelay>");
			player.sendMessage(prefix + "§7- adminignoreclearchat <true/false>");
			return true;
		}
		
		// Any other first argument, for example "/yxns foo", falls through to the plain command
		// list.
		player.sendMessage(" \n");
		player.sendMessage(prefix + "§7Befehle:");
		player.sendMessage(prefix + "§7- /yxns help §8- §7Hilfe");
		player.sendMessage(prefix + "§7- /yxns options §8- §7Einstellungen");
		return true;
		
	}

}
