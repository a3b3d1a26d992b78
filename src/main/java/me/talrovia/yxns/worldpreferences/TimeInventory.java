/*
 * Shows a 9-slot menu that sets the clock of the player's current world: glowstone sets it to tick
 * 0 and sea lantern sets it to tick 14000. Both choices return the player to the main settings
 * menu. The arrow in slot 8 is handled by ArrowListener.
 */
package me.talrovia.yxns.worldpreferences;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.yxns.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class TimeInventory implements Listener {
	static String color = Config.getColor();
	static final String title = "§8» " + color + "Zeit";
	
	static Inventory inv;
	
	public static void open(Player player) {
		inv = Bukkit.createInventory(null, 9, title);
		
		ArrowListener.setGlassinInv(inv, 9);
		
		inv.setItem(0, new ItemStackBuilder(Material.GLOWSTONE).name("§eTag").build());
		inv.setItem(1, new ItemStackBuilder(Material.SEA_LANTERN).name("§7Nacht").build());
		
		ArrowListener.setArrow(inv, 8);
		
		player.openInventory(inv);
	}
	
		@EventHandler
	public void onClick(InventoryClickEvent e) {
	
			try {
				if (!(e.getInventory().getTitle().equals(title) )) return;
				// Every click in this menu is cancelled first, so the panes and the arrow cannot
				// be taken; those clicks then stop at the sea lantern check.
				e.setCancelled(true);
								
				Player player = (Player) e.getWhoClicked();
				Material clickedMaterial = e.getCurrentItem().getType();
				Location loc = player.getLocation();
				
				if (clickedMaterial.equals(Material.GLOWSTONE)) {
					// Only the world the player is standing in is changed.
					player.getWorld().setTime(0);
					player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
					PrefMainInventory.open(player);
					return;
				}
				
				if (!(clickedMaterial.equals(Material.SEA_LANTERN))) return;
					player.getWorld().setTime(14000);
					player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
					PrefMainInventory.open(player);
				return;								
					
			} catch(Exception e1) {
				
			}
		}
		
}
