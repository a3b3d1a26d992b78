/*
 * Shared helpers for the world settings sub-menus: setGlassinInv fills the first slots with blank
 * panes, and setArrow places the back arrow. onClick sends a player who clicks that arrow in the
 * gamerule, time or weather menu back to the main settings menu.
 */
package me.talrovia.yxns.worldpreferences;

import me.talrovia.yxns.yxns.ItemStackBuilder;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class ArrowListener implements Listener {
	 
	/**
	 * Does not cancel the click; each sub-menu's own listener does that when its title matches.
	 * Any exception in these checks is swallowed by the empty catch.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
	 
	 
		try {
			if (!(e.getCurrentItem().getType().equals(Material.ARROW))) return;
			if (!(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§czurück"))) return;
			Inventory clicked = e.getInventory();
			if (clicked == null) return;
			// The main menu's title is not in this list, so its own arrow is handled in
			// PrefMainInventory.
			if (!(clicked.getTitle().equals(GameruleInventory.title) || clicked.getTitle().equals(TimeInventory.title) || clicked.getTitle().equals(WeatherInventory.title))) return;
			
			
				
			Player player = (Player) e.getWhoClicked();
			PrefMainInventory.open(player);
			
			player.playSound(player.getLocation(), Sound.NOTE_STICKS, 1.0F,1.0F);
			
		} catch(Exception e1) {
			
		}
	}
	
	public static void setGlassinInv(Inventory inv, int slots) {
		// Fills slots 0 to slots-1, so 27 covers a full 27-slot menu. Items set afterwards
		// overwrite the panes.
		for(int i = 0; i <= slots-1; i++) {
			inv.setItem(i, new ItemStackBuilder(Material.STAINED_GLASS_PANE).name(" ").durability(0).build());
		}
	}
	
	public static void setArrow(Inventory inv, int slot) {
		inv.setItem(slot, new ItemStackBuilder(Material.ARROW).name("§czurück").build());
	}
}
