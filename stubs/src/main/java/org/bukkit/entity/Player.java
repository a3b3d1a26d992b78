// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player on the stand-in server. What it is sent, and the sounds it hears, are kept and printed. */
public abstract class Player implements HumanEntity, CommandSender {
	private final Server server;
	private final String name;
	private boolean op;
	private final Set<String> permissions = new HashSet<String>();
	private final List<String> messages = new ArrayList<String>();
	private final List<Sound> sounds = new ArrayList<Sound>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory openInventory;

	protected Player(Server server, String name, Location location) {
		this.server = server;
		this.name = name;
		this.location = location;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Grants one permission node. */
	public void grantPermission(String node) {
		permissions.add(node);
	}

	/** An operator has every permission. */
	@Override
	public boolean hasPermission(String node) {
		// A non-operator holds only the nodes granted here, so a node a real server gives everyone
		// by default, or through a parent node, is false.
		return op || permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		// Location, volume and pitch are dropped; only the sound is kept.
		sounds.add(sound);
		System.out.println("[" + name + "] sound " + sound);
	}

	public List<Sound> getSounds() {
		return sounds;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		// Always succeeds and fires no teleport event, unlike a real server, where a listener can
		// cancel it.
		this.location = location.clone();
		System.out.println("[" + name + "] teleported to " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " "
				+ location.getZ());
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/** Taking flight away also lands the player. */
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		}
		flying = value;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("[" + name + "] opens \"" + inventory.getTitle() + "\"");
	}

	/** The inventory opened above the player's own, or null. */
	public Inventory getTopInventory() {
		return openInventory;
	}

	public void closeInventory() {
		if (openInventory != null) {
			openInventory = null;
			System.out.println("[" + name + "] closes inventory");
		}
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}
}
