// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
	private final Plugin owner;
	private CommandExecutor executor;
	private TabCompleter completer;

	public PluginCommand(String name, String usage, Plugin owner) {
		super(name, usage);
		this.owner = owner;
	}

	public Plugin getPlugin() {
		return owner;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	/** Runs the executor; when it returns false, the sender gets the usage, with <command> as the label typed. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (executor == null || executor.onCommand(sender, this, label, args)) {
			return true;
		}
		for (String line : getUsage().replace("<command>", label).split("\n")) {
			sender.sendMessage(line);
		}
		return false;
	}

	/** The completer's answer; without one, or when it gives null, the online players whose names start with the last word. */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		List<String> completions = completer == null ? null : completer.onTabComplete(sender, this, alias, args);
		if (completions == null) {
			completions = new ArrayList<String>();
			String last = args[args.length - 1].toLowerCase();
			for (Player player : Bukkit.getOnlinePlayers()) {
				if (player.getName().toLowerCase().startsWith(last)) {
					completions.add(player.getName());
				}
			}
		}
		return completions;
	}
}
