/*
 * Suggests arguments for the yxns command: help or options as the first word, the four option
 * names after options, and true or false only as the value of adminignoreclearchat.
 */
package me.talrovia.yxns.yxns;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class YxnsCompleter implements TabCompleter {
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// The lists are rebuilt on every call and returned whole, not narrowed to the text already
		// typed.
		List<String> args0 = new ArrayList<String>();
		List<String> args1 = new ArrayList<String>();
		List<String> args2 = new ArrayList<String>();
		args0.add("help");
		args0.add("options");
		args1.add("prefix");
		args1.add("color");
		args1.add("teleportdelay");
		args1.add("adminignoreclearchat");
		args2.add("true");
		args2.add("false");
		
		
		if(args.length == 1) {
			return args0;
		}
		else if(args.length == 2 && args[0].equalsIgnoreCase("options")) {
			return args1;
		}
		else if(args.length == 3 && args[0].equalsIgnoreCase("options") && args[1].equalsIgnoreCase("adminignoreclearchat")) {
			return args2;
		}
		
		// Returning null lets Bukkit fall back to its default completion of online player names,
		// which is what appears for other positions such as a teleportdelay value.
		return null;
	}
}
