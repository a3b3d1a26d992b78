/*
 * Builds a 27-slot menu that shows the gamerules of the player's current world and changes them on
 * click. open fills the menu from live world values. Every change made in onClick writes to the
 * world and then calls open again, so the menu is rebuilt rather than edited in place. Boolean
 * rules sit on redstone items named after the rule and are toggled by clickAt, while
 * randomTickSpeed sits on a watch and is stepped according to the click type.
 */
package me.talrovia.yxns.worldpreferences;

import java.util.Arrays;

import me.talrovia.yxns.config.Config;
import me.talrovia.yxns.yxns.ItemStackBuilder;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.ItemMeta;

public class GameruleInventory implements Listener {
	/**
	 * prefix, color and title are read from Config once, when the class loads, so later config
	 * changes do not reach them.
	 */
	static final String prefix = Config.getPrefix();
	static final String color = Config.getColor();
	static final String title = "§8» " + color + "Gamerules";
	
	static final String momentan = "§7Momentane Einstellung: " + color; 
	
	/**
	 * Holds only the menu from the latest open call; clicks are matched by title, so every open copy
	 * of the menu works.
	 */
	static Inventory inv;
	
	/**
	 * Each constant is both the gamerule key passed to the world and the item's display name;
	 * clickAt relies on that to map a clicked item back to its rule.
	 */
	static final String commandBlockOutput = "commandBlockOutput";
	static final String doDaylightCycle = "doDaylightCycle";
	static final String doEntityDrops = "doEntityDrops";
	static final String doFireTick = "doFireTick";
	static final String doMobLoot = "doMobLoot";
	static final String doMobSpawning = "doMobSpawning";
	static final String doTileDrops = "doTileDrops";
	static final String keepInventory = "keepInventory";
	static final String logAdminCommands = "logAdminCommands";
	static final String mobGriefing = "mobGriefing";
	static final String naturalRegeneration = "naturalRegeneration";
	static final String reducedDebugInfo = "reducedDebugInfo";
	static final String sendCommandFeedback = "sendCommandFeedback";
	static final String showDeathMessages = "showDeathMessages";
	
	static final String randomTickSpeed = "randomTickSpeed";
	
	/**
	 * Glass fills all 27 slots first so that the toggles in 0 to 13, the watch in 14 and the arrow
	 * in 26 overwrite it; every other slot stays a pane.
	 */
	public static void open(Player player) {
		inv = Bukkit.createInventory(null, 27, title);
		
		ArrowListener.setGlassinInv(inv, 27);
		setItem(0, player, commandBlockOutput);
		setItem(1, player, doDaylightCycle);
		setItem(2, player, doEntityDrops);
		setItem(3, player, doFireTick);
		setItem(4, player, doMobLoot);
		setItem(5, player, doMobSpawning);
		setItem(6, player, doTileDrops);
		setItem(7, player, keepInventory);
		setItem(8, player, logAdminCommands);
		setItem(9, player, mobGriefing);
		setItem(10, player, naturalRegeneration);
		setItem(11, player, reducedDebugInfo);
		setItem(12, player, sendCommandFeedback);
		setItem(13, player, showDeathMessages);
		
		ArrowListener.setArrow(inv, 26);
		
		// The lore lists the click types that onClick maps to steps: left +1, right -1, shift +10,
		// drop -10 and middle click reset.
		inv.setItem(14, new ItemStackBuilder(Material.WATCH).name(randomTickSpeed).lore("§7Momentaner TickSpeed: " + color + player.getWorld().getGameRuleValue(randomTickSpeed)).lore(" ").lore(color + "Linksklick §8» §7+1").lore(color + "Rechtsklick §8» §7-1").lore(color + "Shift+Klick §8» §7+10").lore(color + "Drop §8» §7-10").lore(color + "Mittelklick §8» §7Standart wiederherstellen").build());
		
		player.openInventory(inv);
		
		
	}
	
	
	/**
	 * Any click in this menu is cancelled before the item type is checked, so no item can be taken
	 * out.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		
	 
	 
		try {
			if (!(e.getInventory().getTitle().equals(title))) return;
			e.setCancelled(true);
				
			// A redstone click is offered to each boolean rule in turn. Only the rule whose name
			// equals the item's display name acts, and it reopens the menu.
			if (e.getCurrentItem().getType().equals(Material.REDSTONE)) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.CLICK, 1.0F,1.0F);
				String itemname = e.getCurrentItem().getItemMeta().getDisplayName();
				
				Player player = (Player) e.getWhoClicked();
				World world = player.getWorld();
				
				clickAt(world, itemname, player, commandBlockOutput);
				clickAt(world, itemname, player, doDaylightCycle);
				clickAt(world, itemname, player, doEntityDrops);
				clickAt(world, itemname, player, doFireTick);
				clickAt(world, itemname, player, doMobLoot);
				clickAt(world, itemname, player, doMobSpawning);
				clickAt(world, itemname, player, doTileDrops);
				clickAt(world, itemname, player, keepInventory);
				clickAt(world, itemname, player, logAdminCommands);
				clickAt(world, itemname, player, mobGriefing);
				clickAt(world, itemname, player, naturalRegeneration);
				clickAt(world, itemname, player, reducedDebugInfo);
				clickAt(world, itemname, player, sendCommandFeedback);
				clickAt(world, itemname, player, showDeathMessages);
				
				return;
			}
			// Taken for a watch or for any item named randomTickSpeed. Actions not handled below
			// still play the click sound but change nothing.
			if (e.getCurrentItem().getType().equals(Material.WATCH) || e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(randomTickSpeed)) {
				((Player) e.getWhoClicked()).playSound(e.getWhoClicked().getLocation(), Sound.CLICK, 1.0F,1.0F);
				Player player = (Player) e.getWhoClicked();
				World world = player.getWorld();
				ItemMeta meta = e.getCurrentItem().getItemMeta();
				
				// CLONE_STACK comes from a middle click and sets the value to 3, the value the
				// lore calls standard.
				if (e.getAction() == InventoryAction.CLONE_STACK) {
					world.setGameRuleValue(randomTickSpeed, "3");
					meta.setLore(Arrays.asList("§7Momentaner TickSpeed: " + color + player.getWorld().getGameRuleValue(randomTickSpeed)));
					GameruleInventory.open(player);
					
					return;
				}
				
				String tickspeedstring = world.getGameRuleValue(randomTickSpeed);
				// A stored value that is not an integer throws here, and the empty catch ends the
				// click without any change.
				int tickspeed = Integer.parseInt(tickspeedstring);
				
				// All four results are computed up front; with a current value of 5 they are 4, 6,
				// -5 and 15.
				String minustickspeed = tickspeed-1 + "";
				String plustickspeed = tickspeed+1 + "";
				String minus10tickspeed = tickspeed-10 + "";
				String plus10tickspeed = tickspeed+10 + "";
				
				if (e.getAction() == InventoryAction.PICKUP_ALL) {
					world.setGameRuleValue(randomTickSpeed, plustickspeed);
					meta.setLore(Arrays.asList("§7Momentaner TickSpeed: " + color + player.getWorld().getGameRuleValue(randomTickSpeed)));
					GameruleInventory.open(player);
					
					return;
				}
				
				if (e.getAction() == InventoryAction.PICKUP_HALF) {
					
					// Compares the stored text with 0, so at 0 a right click only sends the
					// message; above 0 the value drops by one.
					if (world.getGameRuleValue(randomTickSpeed).equalsIgnoreCase("0") ) {
						player.sendMessage(prefix+"§7Der "+color+"Tick Speed §7beträgt "+color+"0§7. Eine kleinere Zahl ist nicht möglich!");
						return;
					}
					
					world.setGameRuleValue(randomTickSpeed, minustickspeed);
					meta.setLore(Arrays.asList("§7Momentaner TickSpeed: " + color + player.getWorld().getGameRuleValue(randomTickSpeed)));
					GameruleInventory.open(player);
					return;
				}
				
				
				if (e.getAction() == InventoryAction.MOVE_TO_OTHER_INVENTORY) {
					world.setGameRuleValue(randomTickSpeed, plus10tickspeed);
					meta.setLore(Arrays.asList("§7Momentaner TickSpeed: " + color + player.getWorld().getGameRuleValue(randomTickSpeed)));
					GameruleInventory.open(player);
					return;
				}
				
				
				if (e.getAction() == InventoryAction.DROP_ONE_SLOT) {
					// Refuses any drop that would go below zero: at 7 the message is sent and
					// nothing changes, while at 10 the value becomes 0.
					if (tickspeed < 10) {
						player.sendMessage(prefix+"§7Der "+color+"Tick Speed §7würde nach der Aktion weniger als "+color+"0 §7betragen. Dies ist nicht möglich.");
						return;
					}
					
					world.setGameRuleValue(randomTickSpeed, minus10tickspeed);
					meta.setLore(Arrays.asList("§7Momentaner TickSpeed: " + color + player.getWorld().getGameRuleValue(randomTickSpeed)));
					GameruleInventory.open(player);
					
					return;
				}
				
				
				
				
			}
		} catch(Exception e1) {
			
		}
	}
	
	
	
	
	/**
	 * Writes a redstone toggle into the shared inv, with lore showing the rule's current value in
	 * the player's world, so open must create inv first.
	 */
	private static void setItem(int slot, Player player, String name) {
		inv.setItem(slot, new ItemStackBuilder(Material.REDSTONE).name(name).lore(momentan+player.getWorld().getGameRuleValue(name)).build());
	}
	
	/**
	 * Does nothing unless the clicked name matches gamerule, ignoring case. A value of true in any
	 * case becomes false, and anything else, including false, becomes true. The menu is then
	 * reopened to show the change.
	 */
	private static void clickAt(World world, String itemname, Player player, String gamerule) {
		if (itemname.equalsIgnoreCase(gamerule)) {
			if (world.getGameRuleValue(gamerule).equalsIgnoreCase("true")) {
				world.setGameRuleValue(gamerule, "false");
				GameruleInventory.open(player);
				return;
			}
			world.setGameRuleValue(gamerule, "true");
			GameruleInventory.open(player);
			return;
		}
	}
	
}
