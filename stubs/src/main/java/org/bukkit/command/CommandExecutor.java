// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
