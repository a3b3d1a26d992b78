// Stand-in for CraftBukkit's player of Minecraft 1.8.8 (see README); every player of the stand-in server is one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private final EntityPlayer handle = new EntityPlayer();

	public CraftPlayer(Server server, String name, int ping, Location location) {
		super(server, name, location);
		handle.ping = ping;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
