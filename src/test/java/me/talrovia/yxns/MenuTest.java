/*
 * Tests the defaults written at start-up, the commands and aliases registered, and the replies and
 * completions of /yxns. It then drives the menus through Server.click. The help menu holds one
 * sign per command, a player head and a comparator that opens the world-settings menu, whose
 * submenus set weather, time and game rules. Server.click moves a clicked item into the player's
 * inventory unless a listener cancels the event, so an empty hand after a click shows that the
 * menu cancelled it.
 */
package me.talrovia.yxns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

/** Enabling, /yxns and its help and world-settings menus; none of these changes config.yml. */
class MenuTest extends TestServer {


	/** An admin in the world-settings menu, opened through the help menu. */
	Player settings() {
		Player player = join("Alex", "yxns.admin");
		run(player, "yxns help");
		// Slot 53 holds the comparator, which opens world settings for a holder of yxns.admin.
		server.click(player, 53, InventoryAction.PICKUP_ALL);
		return player;
	}

	String title(Player player) {
		// Gives null when no menu is open, as after a sign click closes one.
		return player.getTopInventory() == null ? null : player.getTopInventory().getTitle();
	}

	@Test
	void enableWritesDefaultsAndRegistersCommands() {
		FileConfiguration config = file("config.yml");
		assertEquals("&8[&aYxns&8]", config.getString("Chat.Prefix"));
		assertEquals("&a", config.getString("Chat.Color"));
		assertEquals(true, config.getBoolean("Chat.AdminIgnoreClearchat"));
		// The default delay is expected as the string "0".
		assertEquals("0", config.getString("Teleport.TeleportDelay"));
		assertTrue(new File("plugins/Yxns/locations.yml").exists());
		for(String name : "yxns fly ping gamemode clear giveall setspawn spawn event setevent clearchat".split(" ")) {
			assertEquals(name, server.getPluginCommand(name).getName());
		}
		// The aliases gm and cc resolve to the gamemode and clearchat commands.
		assertEquals("gamemode", server.getPluginCommand("gm").getName());
		assertEquals("clearchat", server.getPluginCommand("cc").getName());
	}

	@Test
	void yxnsShowsAuthorAndVersionAndToAdminsTheCommands() {
		// Without yxns.admin, /yxns options only gives the author and version lines.
		assertEquals(Arrays.asList("§8[§aYxns§8] §7Plugin programmiert von §aKestrel§7.", "§8[§aYxns§8] §7Version: §a1.0"),
				run(join("Sam"), "yxns options"));
		Player admin = join("Alex", "yxns.admin");
		assertTrue(run(admin, "yxns").contains("§8[§aYxns§8] §7- /yxns options §8- §7Einstellungen"));
		assertTrue(run(admin, "yxns options").contains("§8[§aYxns§8] §7- teleportdelay <NeuerDelay>"));
		// An unknown word such as "what" also lists the commands to an admin.
		assertTrue(run(admin, "yxns what").contains("§8[§aYxns§8] §7- /yxns help §8- §7Hilfe"));
	}

	@Test
	void yxnsTabCompletion() {
		Player player = join("Alex");
		assertEquals(Arrays.asList("help", "options"), server.tabComplete(player, "yxns "));
		assertEquals(Arrays.asList("prefix", "color", "teleportdelay", "adminignoreclearchat"), server.tabComplete(player, "yxns options "));
		assertEquals(Arrays.asList("true", "false"), server.tabComplete(player, "yxns options adminignoreclearchat "));
		// prefix has no fixed values, so the expected completion is the online player's name.
		assertEquals(Arrays.asList("Alex"), server.tabComplete(player, "yxns options prefix "));
	}

	@Test
	void helpInventoryShowsSignsHeadAndComparator() {
		// Only yxns.fly is granted, so the help menu opens without yxns.admin.
		Player player = join("Alex", "yxns.fly");
		run(player, "yxns help");
		assertEquals("§8» §aKestrel Help", title(player));
		assertEquals(Sound.CHEST_OPEN, player.getSounds().get(0));
		// Slots 0 to 9 hold the command signs in this order, each named in gold.
		String[] commands = "/fly /ping /gamemode /clear /spawn /setspawn /event /setevent /giveall /clearchat".split(" ");
		for(int slot = 0; slot < commands.length; slot++) {
			assertEquals("§6" + commands[slot], player.getTopInventory().getItem(slot).getItemMeta().getDisplayName());
		}
		assertEquals(Arrays.asList("§8§m----------------------------------", "§7/clearchat - yxns.clearchat", "§7/clearchat all - yxns.clearchat.admin",
				"§7Alias: /cc"), player.getTopInventory().getItem(9).getItemMeta().getLore());
		ItemStack head = player.getTopInventory().getItem(31);
		// Data value 3 is the head variant that carries an owner.
		assertEquals(3, head.getDurability());
		assertEquals("Kestrel", ((SkullMeta) head.getItemMeta()).getOwner());
		assertEquals("§bKestrel §8§l︳ §bMarek", head.getItemMeta().getDisplayName());
		assertEquals("§7» German Java Developer", head.getItemMeta().getLore().get(1));
		assertEquals(Material.REDSTONE_COMPARATOR, player.getTopInventory().getItem(53).getType());
	}

	@Test
	void helpInventoryClicks() {
		Player player = join("Alex", "yxns.fly");
		run(player, "yxns help");
		server.click(player, 31, InventoryAction.PICKUP_ALL);
		assertEquals(Sound.ENDERDRAGON_GROWL, player.getSounds().get(1));
		// Slot 20 holds a glass pane, and this click must neither take it nor do anything else.
		server.click(player, 20, InventoryAction.PICKUP_ALL);
		server.click(player, 53, InventoryAction.PICKUP_ALL);
		// Without yxns.admin the comparator only sends a permission message and the help menu
		// stays open.
		assertTrue(player.getMessages().get(0).contains("Du benötigst die Permission: §oyxns.admin"));
		assertEquals(Material.AIR, player.getItemInHand().getType());
		assertEquals(Material.STAINED_GLASS_PANE, player.getTopInventory().getItem(20).getType());
		// Clicking the /fly sign runs /fly and closes the menu.
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		assertTrue(player.getAllowFlight() && player.isFlying());
		assertNull(player.getTopInventory());

		assertEquals("§8» §aWelt Einstellungen", title(settings()));
	}

	@Test
	void weatherTimeAndBackArrows() {
		Player player = settings();
		World world = player.getWorld();
		// In world settings, slot 0 opens weather, slot 1 opens time and slot 2 opens game rules.
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		assertEquals("§8» §aWetter", title(player));
		// A weather choice applies at once and goes back to world settings.
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		assertTrue(world.hasStorm());
		assertEquals("§8» §aWelt Einstellungen", title(player));
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		server.click(player, 1, InventoryAction.PICKUP_ALL);
		assertTrue(world.isThundering());
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		// A second storm click ends the storm but leaves thunder set, so the two flags are checked
		// apart.
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		assertTrue(!world.hasStorm() && world.isThundering());
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		// The lore reads the weather when the menu opens and reports a thunderstorm while thunder
		// is still set.
		assertEquals("§7Momentan ist ein Gewitter.", player.getTopInventory().getItem(1).getItemMeta().getLore().get(0));
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		// Slot 2 of the weather menu clears both storm and thunder.
		server.click(player, 2, InventoryAction.PICKUP_ALL);
		assertTrue(!world.hasStorm() && !world.isThundering());

		server.click(player, 1, InventoryAction.PICKUP_ALL);
		// Slot 1 of the time menu sets 14000, and slot 0 sets 0.
		server.click(player, 1, InventoryAction.PICKUP_ALL);
		assertEquals(14000, world.getTime());
		server.click(player, 1, InventoryAction.PICKUP_ALL);
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		assertEquals(0, world.getTime());

		// Each pair opens a submenu and clicks its back arrow: slot 8 in weather and time, slot 26
		// in game rules.
		for(int[] menu : new int[][] { { 0, 8 }, { 1, 8 }, { 2, 26 } }) {
			server.click(player, menu[0], InventoryAction.PICKUP_ALL);
			server.click(player, menu[1], InventoryAction.PICKUP_ALL);
			assertEquals("§8» §aWelt Einstellungen", title(player));
		}
		// Slot 8 of world settings goes back to the help menu.
		server.click(player, 8, InventoryAction.PICKUP_ALL);
		assertEquals("§8» §aKestrel Help", title(player));
		assertEquals(Material.AIR, player.getItemInHand().getType());
	}

	@Test
	void gamerules() {
		Player player = settings();
		World world = player.getWorld();
		server.click(player, 2, InventoryAction.PICKUP_ALL);
		// Slot 7 turns keepInventory to true, and the item's lore is updated in the menu still
		// open.
		server.click(player, 7, InventoryAction.PICKUP_ALL);
		assertEquals("true", world.getGameRuleValue("keepInventory"));
		assertEquals("§7Momentane Einstellung: §atrue", player.getTopInventory().getItem(7).getItemMeta().getLore().get(0));
		server.click(player, 0, InventoryAction.PICKUP_ALL);
		assertEquals("false", world.getGameRuleValue("commandBlockOutput"));

		// randomTickSpeed in slot 14 starts at 3. A left click adds 1, giving 4, and a middle
		// click takes 1. A shift click adds 10, giving 13, and a drop takes 10, giving 3. A second
		// drop would give -7, so it is refused and 3 stays. Right clicks then take 1 each down to
		// 0, and the last one is refused at 0.
		String[][] steps = { { "PICKUP_ALL", "4" }, { "CLONE_STACK", "3" }, { "MOVE_TO_OTHER_INVENTORY", "13" }, { "DROP_ONE_SLOT", "3" },
				{ "DROP_ONE_SLOT", "3" }, { "PICKUP_HALF", "2" }, { "PICKUP_HALF", "1" }, { "PICKUP_HALF", "0" }, { "PICKUP_HALF", "0" } };
		for(String[] step : steps) {
			server.click(player, 14, InventoryAction.valueOf(step[0]));
			// The action name is the failure message, so a failing step shows which click it was.
			assertEquals(step[1], world.getGameRuleValue("randomTickSpeed"), step[0]);
		}
		// The first message refuses the drop that would go below 0, and the second refuses a right
		// click at 0.
		assertTrue(player.getMessages().get(0).contains("weniger als §a0"));
		assertTrue(player.getMessages().get(1).contains("beträgt §a0§7. Eine kleinere Zahl ist nicht möglich!"));
		assertEquals("§7Momentaner TickSpeed: §a0", player.getTopInventory().getItem(14).getItemMeta().getLore().get(0));
	}

	/** Each clicks in a menu after the other has opened the same menu. */
	@Test
	void menusStillWorkAfterAnotherPlayerOpensThem() {
		// Both players open the help menu, then their clicks interleave, so each acts in a menu of
		// the same kind that the other opened after them. Each click must still apply what that
		// player chose.
		Player alex = join("Alex", "yxns.admin");
		Player bea = join("Bea", "yxns.admin");
		World world = alex.getWorld();
		run(alex, "yxns help");
		run(bea, "yxns help");
		String[] clicks = { "Alex 53", "Bea 53", "Alex 0", "Bea 0", "Alex 0", "Bea 8", "Alex 1", "Bea 1", "Alex 1", "Alex 2", "Bea 8", "Bea 2", "Alex 7", "Bea 26" };
		for(String click : clicks) {
			// Each entry is a player name and a slot number separated by a space.
			server.click(click.startsWith("Alex") ? alex : bea, Integer.parseInt(click.substring(click.indexOf(' ') + 1)), InventoryAction.PICKUP_ALL);
		}
		assertTrue(world.hasStorm());
		assertEquals(14000, world.getTime());
		assertEquals("true", world.getGameRuleValue("keepInventory"));
		assertEquals("§8» §aWelt Einstellungen", title(bea));
		assertEquals(Material.AIR, alex.getItemInHand().getType());
	}
}
