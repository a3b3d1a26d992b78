// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.event.inventory;

public enum InventoryAction {
	PICKUP_ALL, PICKUP_HALF, MOVE_TO_OTHER_INVENTORY, DROP_ONE_SLOT, CLONE_STACK
}
