// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit;

public enum Sound {
	CHEST_OPEN, CLICK, ENDERDRAGON_GROWL, NOTE_STICKS
}
