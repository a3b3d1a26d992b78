/*
 * Runs the hub of the world settings menus: a 9-slot menu whose weather, time and gamerule buttons
 * open the matching sub-menu and whose arrow leads back to the help menu from YxnsUtils. Once the
 * title matches, onClick dispatches only on the clicked item's material. onHelpClick adds the
 * entry point from the help menu, which requires the yxns.admin permission. The sub-menus return
 * here after each change.
 */
package me.talrovia.yxns.worldpreferences;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.yxns.ItemStackBuilder;
import me.talrovia.yxns.yxns.YxnsUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class PrefMainInventory implements Listener {
	static String color = Config.getColor();
	static String prefix = Config.getPrefix();
	static final String title = "§8» " + color + "Welt Einstellungen";
		
	
	static Inventory inv;
	
	public static void open(Player player) {
		// inv is replaced on each call, so getInventory returns whichever menu was built last.
		inv = Bukkit.createInventory(null, 9, title);
		
		ArrowListener.setGlassinInv(inv, 9);
		
		inv.setItem(0, new ItemStackBuilder(Material.DOUBLE_PLANT).name("§eWetter").durability(0).build());
		inv.setItem(1, new ItemStackBuilder(Material.WATCH).name("§eUhrzeit").build());
		inv.setItem(2, new ItemStackBuilder(Material.COMMAND).name("§6Gamerules").build());
		
		// This arrow has the same name as the one setArrow places, but ArrowListener ignores this
		// title, so the arrow case in onClick handles it.
		inv.setItem(8, new ItemStackBuilder(Material.ARROW).name("§czurück").build());
		player.openInventory(inv);
		
		
	}
	
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			if (!(e.getInventory().getTitle().equals(title))) return;
			e.setCancelled(true);
			
			Player player = (Player) e.getWhoClicked();
			Location loc = player.getLocation();
			Material clickedMaterial = e.getCurrentItem().getType();
			
			// The weather menu also has a DOUBLE_PLANT, and only the title check above keeps the
			// two apart.
			if (clickedMaterial.equals(Material.DOUBLE_PLANT)) {
				WeatherInventory.open(player);
				player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
				return;
			}
			if (clickedMaterial.equals(Material.WATCH)) {
				TimeInventory.open(player);
				player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
				return;
			}
			if (clickedMaterial.equals(Material.COMMAND)) {
				GameruleInventory.open(player);
				player.playSound(loc, Sound.CLICK, 1.0F,1.0F);
				return;
			}
			
			// Glass panes and any other material end here, with the click cancelled and no action
			// taken.
			if (!(clickedMaterial.equals(Material.ARROW))) return;
				YxnsUtils.openYxnsHelpInventory(player);
				player.playSound(loc, Sound.NOTE_STICKS, 1.0F,1.0F);
				return;
			
				
		} catch(Exception e1) {
			
		}
	}
	
	@EventHandler
	public void onHelpClick(InventoryClickEvent e) {
		
		 
		try {
			if (!(e.getInventory().getTitle().equals(YxnsUtils.title ))) return;
			// Every click in the help menu is cancelled here, before the item and permission
			// checks.
			e.setCancelled(true);
			if (!e.getCurrentItem().getType().equals(Material.REDSTONE_COMPARATOR)) return;
		
		
			Player player = (Player) e.getWhoClicked();
			
			// The permission is checked only after a comparator is clicked, so players without it
			// get this message instead of the menu.
			if (!player.hasPermission("yxns.admin")) {
				player.sendMessage(prefix + "§7Keine Rechte. Du benötigst die Permission: §oyxns.admin§r§7.");
				return;
			}
			
			player.playSound(player.getLocation(), Sound.CLICK, 1.0F,1.0F);
			PrefMainInventory.open(player);
		} catch(Exception e1) {
			
		}	
	}
	
	public static Inventory getInventory() {
		return inv;
	}
	
	
}
