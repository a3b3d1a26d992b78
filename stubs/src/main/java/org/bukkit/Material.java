// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit;

public enum Material {
	AIR, ARROW, COMMAND, DOUBLE_PLANT, GLOWSTONE, PRISMARINE_SHARD, REDSTONE, REDSTONE_COMPARATOR, SEA_LANTERN, SIGN,
	SKULL_ITEM, STAINED_GLASS_PANE, WATCH, WATER_BUCKET
}
