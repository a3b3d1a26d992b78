// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.entity;

import org.bukkit.Location;

public interface HumanEntity {
	Location getLocation();
}
