// Stand-in for a Minecraft 1.8.8 server with the Bukkit API (see README); no real server can be had here.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The worlds world and world_nether, the players online in join order, the plug-ins with their
 * commands, the event listeners and the scheduler. Creating one makes it the server behind Bukkit.
 */
public class Server {
	private final Map<String, World> worlds = new LinkedHashMap<String, World>();
	private final List<Player> players = new ArrayList<Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server() {
		worlds.put("world", new World("world"));
		worlds.put("world_nether", new World("world_nether"));
		Bukkit.setServer(this);
	}

	public World getWorld(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Name cannot be null");
		}
		return worlds.get(name);
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	/** The online player with that whole name, in any case, or null. */
	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Loads the plug-in of each jar in the folder, in name order. */
	public void loadPlugins(File folder) throws Exception {
		File[] jars = folder.listFiles();
		if (jars == null) {
			return;
		}
		Arrays.sort(jars);
		for (File jar : jars) {
			if (jar.getName().endsWith(".jar")) {
				loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader()));
			}
		}
	}

	/** Reads plugin.yml from the class loader, creates the main class and its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		InputStream stream = loader.getResource("plugin.yml").openStream();
		PluginDescriptionFile description = new PluginDescriptionFile(stream);
		stream.close();
		String name = description.getName();
		System.out.println("[" + name + "] Loading " + name + " v" + description.getVersion());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Map<String, Object> keys = entry.getValue() == null ? new HashMap<String, Object>() : entry.getValue();
			Object aliases = keys.get("aliases");
			List<String> aliasList = aliases instanceof List ? (List<String>) aliases
					: aliases == null ? new ArrayList<String>() : Arrays.asList(aliases.toString());
			String usage = keys.containsKey("usage") ? String.valueOf(keys.get("usage")) : "/" + entry.getKey();
			PluginCommand command = new PluginCommand(entry.getKey(), usage, plugin);
			commands.put(entry.getKey().toLowerCase(), command);
			for (String alias : aliasList) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		System.out.println("[" + name + "] Enabling " + name + " v" + description.getVersion());
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			System.out.println("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getName());
			plugin.onDisable();
		}
		plugins.clear();
	}

	/** A player named so joins world at 0.5 64 0.5 with that ping in milliseconds. */
	public Player join(String name, int ping) {
		Player player = new CraftPlayer(this, name, ping, new Location(getWorld("world"), 0.5, 64, 0.5));
		players.add(player);
		System.out.println(name + " joined the game");
		return player;
	}

	/**
	 * Runs a command line such as "gm 1": the command found by name or alias gets the label as
	 * typed and the words after it. An unknown command is answered and gives false.
	 */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		command.execute(sender, words[0].toLowerCase(), Arrays.copyOfRange(words, 1, words.length));
		return true;
	}

	/** The completions for the last word of a command line; a line that ends in a space asks for the next word. */
	public List<String> tabComplete(CommandSender sender, String line) {
		String[] words = line.split(" ", -1);
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null || words.length < 2) {
			return new ArrayList<String>();
		}
		return command.tabComplete(sender, words[0].toLowerCase(), Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * The player clicks a slot of the inventory it has open. A click that no listener cancels takes
	 * the item out of the slot into the player's inventory.
	 */
	public void click(Player player, int slot, InventoryAction action) {
		Inventory inventory = player.getTopInventory();
		if (inventory == null) {
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot, action);
		pluginManager.callEvent(event);
		ItemStack item = inventory.getItem(slot);
		if (!event.isCancelled() && item != null) {
			inventory.setItem(slot, null);
			player.getInventory().addItem(item);
		}
	}

	/** One tick, a twentieth of a second. */
	public void tick() {
		scheduler.heartbeat();
	}
}
