/*
 * Builds a 54-slot help menu of sign items, one per command with its permissions in the lore, plus
 * a head and a world-settings item, and opens it for a player. As a listener it cancels every
 * click in an inventory whose title equals the shared title, and a click on a sign turns the
 * sign's display name back into a command that the player runs. The title string is the only link
 * between the menu and the click handler.
 */
package me.talrovia.yxns.yxns;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.worldpreferences.ArrowListener;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class YxnsUtils implements Listener{

	/**
	 * Holds only the most recently built help inventory; clicks are matched by its title, so every
	 * open copy of it works.
	 */
	static Inventory inv;

	/**
	 * Read once when the class loads, so the title and the click match keep that colour until the
	 * class is loaded again.
	 */
	static String color = Config.getColor();
	public static final String title = "§8» " + color + "Kestrel Help";

	public static void openYxnsHelpInventory(Player player) {

		// A null holder and 54 slots give a six-row chest; each call replaces the static reference
		// with a fresh inventory.
		inv = Bukkit.createInventory(null, 54, title);

		// Called before the items are placed, so anything it puts in slots 0 to 9, 31 and 53 is
		// replaced by the setItem calls below.
		ArrowListener.setGlassinInv(inv,54);

		// Slots 0 to 8 fill the top row; slot 9 starts the second row.
		createSign2(inv, 0, "/fly", "/fly - yxns.fly", "/fly <Player> - yxns.fly.other");

		createSign2(inv, 1, "/ping", "/ping - yxns.ping", "/ping <Player> - yxns.ping.other");

		createSign3(inv, 2, "/gamemode", "/gamemode - yxns.gamemode", "/gamemode <Player> - yxns.gamemode.other", "Alias: /gm");
		
		createSign2(inv, 3, "/clear", "/clear - yxns.clear", "/clear <Player> - yxns.clear.other");

		createSign2(inv, 4, "/spawn", "/spawn - yxns.spawn", "/spawn <Player> - yxns.spawn.other");

		createSign1(inv, 5, "/setspawn", "/setspawn - yxns.setspawn");
		
		createSign2(inv, 6, "/event", "/event - yxns.event", "/event <Player> - yxns.event.other");

		createSign1(inv, 7, "/setevent", "/setevent - yxns.setevent");
		
		createSign1(inv, 8, "/giveall", "/giveall - yxns.giveall");
		
		createSign3(inv, 9, "/clearchat", "/clearchat - yxns.clearchat", "/clearchat all - yxns.clearchat.admin", "Alias: /cc");
		
		// Slot 31 is the middle of the fourth row, since 3 * 9 + 4 = 31.
		inv.setItem(31, new ItemStackBuilder(Material.SKULL_ITEM).durability(3).owner("Kestrel").name("§bKestrel §8§l︳ §bMarek").lore("§8§m---------------------").lore("§7» German Java Developer").lore("§8§m---------------------").build());

		// Slot 53 is the bottom-right corner; the click handler has no branch for this item, so
		// clicking it is only cancelled.
		inv.setItem(53, new ItemStackBuilder(Material.REDSTONE_COMPARATOR).name("§6Welt Einstellungen").lore("§8§m-------------------").lore("§7Wetter, Zeit, Gamerules.").build());

		player.openInventory(inv);

	}

	public static Inventory getInventory() {
		return inv;
	}

	@EventHandler
	public void cancelInventoryClick(InventoryClickEvent e) {

		try {

			if(!e.getInventory().getTitle().equals(title)) return;

			// Cancelling before any type check keeps every item in the menu from being taken,
			// including the glass and the comparator.
			e.setCancelled(true);

			Player player = (Player) e.getWhoClicked();
			

			if(e.getCurrentItem().getType().equals(Material.SIGN)) {
				String itemname = e.getCurrentItem().getItemMeta().getDisplayName();
				// drop the colour code and the leading slash to get the command
				itemname = itemname.substring(3,itemname.length());
				player.playSound(player.getLocation(), Sound.CLICK, 1, 1);
				// performCommand runs the command as the player, so that player's own permissions
				// decide whether it succeeds.
				player.performCommand(itemname);
				player.closeInventory();
				return;
			} 
			else if(e.getCurrentItem().getType().equals(Material.SKULL_ITEM)) {
				player.playSound(player.getLocation(), Sound.ENDERDRAGON_GROWL, 1, 1);
				return;
			}

		}catch(Exception exc) {
			// Clicks outside any slot, where getCurrentItem can be null, throw inside the try and
			// end here without effect.
			return;
		}

	}

	/**
	 * The "§6" plus cmd name format is what the click handler strips with substring(3); a longer
	 * colour prefix or a cmd without a leading slash would make the derived command wrong.
	 */
	public static Inventory createSign1(Inventory inv, int slot, String cmd, String lore1) {
		ItemStack stack = new ItemStackBuilder(Material.SIGN).name("§6" + cmd).lore("§8§m----------------------------------").lore("§7" + lore1).build();
		inv.setItem(slot, stack);
		return inv;
	}

	public static Inventory createSign2(Inventory inv, int slot, String cmd, String lore1, String lore2) {
		ItemStack stack = new ItemStackBuilder(Material.SIGN).name("§6" + cmd).lore("§8§m----------------------------------").lore("§7" + lore1).lore("§7" + lore2).build();
		inv.setItem(slot, stack);
		return inv;
	}
	
	public static Inventory createSign3(Inventory inv, int slot, String cmd, String lore1, String lore2, String lore3) {
		ItemStack stack = new ItemStackBuilder(Material.SIGN).name("§6" + cmd).lore("§8§m----------------------------------").lore("§7" + lore1).lore("§7" + lore2).lore("§7" + lore3).build();
		inv.setItem(slot, stack);
		return inv;
	}

}
