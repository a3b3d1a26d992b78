/*
 * Shows a 9-slot weather menu for the player's current world and applies the clicked choice: the
 * water bucket flips rain, the prismarine shard flips thunder and the double plant clears both.
 * Each choice plays a click and sends the player back to the main settings menu instead of
 * reopening this one. The thunder lore is read when the menu opens, so it shows the state at that
 * moment.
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

public class WeatherInventory implements Listener {
	static String color = Config.getColor();
	static final String title = "§8» " + color + "Wetter";
	
	static Inventory inv;
	
	public static void open(Player player) {
		inv = Bukkit.createInventory(null, 9, title);
		
		ArrowListener.setGlassinInv(inv, 9);
		
		String thunder;
		if (player.getWorld().isThundering()) {
			thunder = "Momentan ist ein Gewitter.";
		}
		else {
			thunder = "Momentan ist kein Gewitter.";
		}
		
		inv.setItem(0, new ItemStackBuilder(Material.WATER_BUCKET).name("§3Regen").build());
		inv.setItem(1, new ItemStackBuilder(Material.PRISMARINE_SHARD).name("§3Gewitter").lore("§7"+thunder).build());
		inv.setItem(2, new ItemStackBuilder(Material.DOUBLE_PLANT).name("§eSonne").durability(0).build());
		
		ArrowListener.setArrow(inv, 8);
		
		player.openInventory(inv);
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
	
		try {
			if (!(e.getInventory().getTitle().equals(title) )) return;
			// Cancelling before any item check keeps the panes and the arrow in place for every
			// click.
			e.setCancelled(true);
							
			Player player = (Player) e.getWhoClicked();
			Material clickedMaterial = e.getCurrentItem().getType();
			Location loc = player.getLocation();
			
			// Toggles by reading the current state: rain that is on is switched off, and rain that
			// is off is switched on.
			if (clickedMaterial.equals(Material.WATER_BUCKET)) {
				if (player.getWorld().hasStorm()) {
					player.getWorld().setStorm(false);
					player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
					PrefMainInventory.open(player);
					return;
				}
				
				player.getWorld().setStorm(true);
				player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
				PrefMainInventory.open(player);
				return;
			}
			
			if (clickedMaterial.equals(Material.PRISMARINE_SHARD)) {
				// Thunder is toggled on its own, without touching the storm flag.
				if (player.getWorld().isThundering()) {
					player.getWorld().setThundering(false);
					player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
					PrefMainInventory.open(player);
					return;
				}
				
				player.getWorld().setThundering(true);
				player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
				PrefMainInventory.open(player);
				return;
				
			}
			// Panes and the arrow end here; ArrowListener handles the arrow through the title
			// match.
			if (!(clickedMaterial.equals(Material.DOUBLE_PLANT))) return;
				player.getWorld().setStorm(false);
				player.getWorld().setThundering(false);
				
				player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
				PrefMainInventory.open(player);
			return;								
				
			} catch(Exception e1) {
			
			}
		}
		
	/**
	 * Returns the menu built by the latest open call, or null if open has not yet been called.
	 */
	public static Inventory getInventory() {
		return inv;
	}
		
}
