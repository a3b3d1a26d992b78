package me.talrovia.yxns.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class GamemodeCompleter implements TabCompleter {
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		List<String> args0 = new ArrayList<String>();
		args0.add("survival");
		args0.add("creative");
		args0.add("adventure");
		args0.add("spectator");
		
		if(args.length == 1) {
			return args0;
		}
		
		// The second argument is the target player, and null lets Bukkit offer the online player
		// names.
		return null;
	}
}
