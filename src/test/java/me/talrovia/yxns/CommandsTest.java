/*
 * Each test joins players with chosen permissions, runs command lines as them and compares the
 * chat lines each got with the expected German replies. It then checks the game state or the saved
 * config.yml. TestServer starts a new server before each test, while plugins/ is emptied only once
 * for the class.
 */
package me.talrovia.yxns;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** /yxns options, which changes config.yml, and the player commands. */
class CommandsTest extends TestServer {


	@Test
	void optionsWriteConfigAndRefuseBadValues() {
		Player admin = join("Alex", "yxns.admin");
		run(admin, "yxns options prefix &c[Y]");
		run(admin, "yxns options color &e");
		run(admin, "yxns options teleportdelay 5");
		// "fünf" is not a number, so the value is refused and the 5 stored before it stays saved,
		// as the file check below shows.
		assertEquals(Arrays.asList(PREFIX + "§7Gib eine gültige §aZahl §7ein."), run(admin, "yxns options teleportdelay fünf"));
		// FALSE in capitals is taken as a boolean, while "ja" on the next call is refused with the
		// true/false hint.
		run(admin, "yxns options adminignoreclearchat FALSE");
		assertEquals(Arrays.asList(PREFIX + "§7Bitte gib einen der beiden folgenden Werte ein: §atrue §7/ §afalse"),
				run(admin, "yxns options adminignoreclearchat ja"));
		FileConfiguration config = file("config.yml");
		assertEquals("&c[Y]", config.getString("Chat.Prefix"));
		assertEquals("&e", config.getString("Chat.Color"));
		assertEquals(5, config.getInt("Teleport.TeleportDelay"));
		assertEquals(false, config.getBoolean("Chat.AdminIgnoreClearchat"));
		// Sam lacks yxns.admin, so options only answers with the author line and the saved prefix
		// stays &c[Y].
		assertTrue(run(join("Sam"), "yxns options prefix &b").get(0).contains("Plugin programmiert"));
		assertEquals("&c[Y]", file("config.yml").getString("Chat.Prefix"));
	}

	@Test
	void fly() {
		Player alex = join("Alex", "yxns.fly", "yxns.fly.other");
		Player sam = join("Sam", "yxns.fly");
		assertEquals(Arrays.asList(PREFIX + "§aFly §7ist nun aktivert."), run(alex, "fly"));
		assertTrue(alex.getAllowFlight() && alex.isFlying());
		// Naming oneself toggles flight off just as bare /fly toggled it on, clearing both the
		// allowance and the flying state.
		run(alex, "fly Alex");
		assertFalse(alex.getAllowFlight() || alex.isFlying());
		run(alex, "fly Sam");
		assertTrue(sam.getAllowFlight() && sam.isFlying());
		assertEquals(PREFIX + "§7Du hast §aFly §7von §aAlex §7erhalten.", sam.getMessages().get(0));
		run(alex, "fly Sam");
		assertFalse(sam.getAllowFlight());
		assertEquals(Arrays.asList(PREFIX + "§aKim §7ist nicht online."), run(alex, "fly Kim"));
		// yxns.fly alone allows only one's own flight; naming another player needs yxns.fly.other.
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(sam, "fly Alex"));
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(join("Kim"), "fly"));
	}

	@Test
	void ping() {
		// server.join is called directly here so that each player gets a chosen ping, 42 and 7,
		// which the replies must show.
		Player alex = server.join("Alex", 42);
		server.join("Sam", 7);
		alex.grantPermission("yxns.ping");
		assertEquals(Arrays.asList(PREFIX + "§7Dein §aPing §7beträgt §a42§7."), run(alex, "ping"));
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(alex, "ping Sam"));
		alex.grantPermission("yxns.ping.other");
		assertEquals(Arrays.asList(PREFIX + "§7Der §aPing §7von §aSam §7beträgt §a7§7."), run(alex, "ping Sam"));
		assertEquals(Arrays.asList(PREFIX + "§7Der Spieler §aKim §7ist nicht online§7."), run(alex, "ping Kim"));
		// Two arguments are more than /ping takes, so only the usage line comes back.
		assertEquals(Arrays.asList(PREFIX + "§7Benutzung: §a/ping <Player>§7."), run(alex, "ping Sam Kim"));
	}

	@Test
	void gamemode() {
		Player alex = join("Alex", "yxns.gamemode", "yxns.gamemode.other");
		Player sam = join("Sam", "yxns.gamemode");
		run(alex, "gamemode Creative");
		assertEquals(GameMode.CREATIVE, alex.getGameMode());
		// gm is an alias, and numbers pick modes in order 0 to 3, so 3 gives SPECTATOR and 2 gives
		// ADVENTURE.
		run(alex, "gm 3");
		assertEquals(GameMode.SPECTATOR, alex.getGameMode());
		assertEquals(Arrays.asList(PREFIX + "§7Der Gamemode von §aSam §7ist nun §aADVENTURE§7."), run(alex, "gm 2 Sam"));
		assertEquals(GameMode.ADVENTURE, sam.getGameMode());
		// 4 is past the last mode, so the usage line comes back and Alex stays in SPECTATOR.
		assertEquals(Arrays.asList(PREFIX + "§7Benutzung: §a/gamemode <survival/creative/adventure/spectator>§7."), run(alex, "gm 4"));
		assertEquals(GameMode.SPECTATOR, alex.getGameMode());
		// An unknown mode together with a target gives the two-argument usage line.
		assertEquals(Arrays.asList(PREFIX + "§7Benutzung: §a/gamemode <survival/creative/adventure/spectator> <Spieler>§7."), run(alex, "gm x Sam"));
		assertEquals(Arrays.asList(PREFIX + "§aKim §7ist nicht online."), run(alex, "gm 0 Kim"));
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(sam, "gm 0 Alex"));
		// The completer returns the four modes for the first word. For the second word it returns
		// null, and only the online name starting with "s" is expected.
		assertEquals(Arrays.asList("survival", "creative", "adventure", "spectator"), server.tabComplete(alex, "gm "));
		assertEquals(Arrays.asList("Sam"), server.tabComplete(alex, "gamemode creative s"));
	}

	@Test
	void clear() {
		Player alex = join("Alex", "yxns.clear", "yxns.clear.other");
		Player sam = join("Sam");
		// On an empty inventory addItem fills slot 0, which /clear must leave empty.
		alex.getInventory().addItem(new ItemStack(Material.ARROW, 5));
		sam.getInventory().setItem(20, new ItemStack(Material.WATCH));
		run(alex, "clear");
		assertNull(alex.getInventory().getItem(0));
		// The lower-case "sam" still finds Sam, and Sam's inventory is cleared though Sam holds no
		// permission.
		assertEquals(Arrays.asList(PREFIX + "§7Das Inventar von §aSam §7wurde geleert."), run(alex, "clear sam"));
		assertNull(sam.getInventory().getItem(20));
		assertEquals(Arrays.asList(PREFIX + "§aKim §7ist nicht online."), run(alex, "clear Kim"));
	}

	@Test
	void giveall() {
		Player alex = join("Alex", "yxns.giveall");
		Player sam = join("Sam");
		assertEquals(Arrays.asList(PREFIX + "§7Du hast nichts in deiner §aHand§7."), run(alex, "giveall"));
		alex.getInventory().setItemInHand(new ItemStack(Material.ARROW, 3));
		assertEquals(Arrays.asList(PREFIX + "§7Das Item §aARROW §7wurde an alle gegeben."), run(alex, "giveall"));
		// Sam gets the 3 arrows in slot 0, while Alex keeps the 3 in hand and gets no extra stack
		// in slot 1.
		assertEquals(3, sam.getInventory().getItem(0).getAmount());
		assertEquals(Material.ARROW, sam.getInventory().getItem(0).getType());
		assertEquals(3, alex.getItemInHand().getAmount());
		assertNull(alex.getInventory().getItem(1));
	}

	/**
	 * Counts the single-space lines that clearChat sends 100 of.
	 */
	int blankLines(List<String> messages) {
		return Collections.frequency(messages, " ");
	}

	@Test
	void clearchat() {
		Player admin = join("Alex", "yxns.clearchat.admin", "yxns.admin");
		Player sam = join("Sam", "yxns.clearchat");
		List<String> own = run(sam, "cc");
		// The 100 blank lines come first, so the confirmation sits at index 100.
		assertEquals(100, blankLines(own));
		assertEquals(PREFIX + "§7Dein §aChat §7wurde geleert.", own.get(100));
		// Bare /cc clears only the sender, so the admin got no line at all.
		assertEquals(0, admin.getMessages().size());
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(sam, "clearchat all"));
		assertEquals(Arrays.asList(PREFIX + "§7Benutzung: §a/clearchat <all>§7."), run(sam, "clearchat me"));

		// With the setting true, Alex holds yxns.clearchat.admin and so gets only the notice,
		// while Sam gets 100 blank lines and then the notice.
		run(admin, "yxns options adminignoreclearchat true");
		sam.getMessages().clear();
		assertEquals(Arrays.asList(PREFIX + "§7Der §aChat §7wurde von §aAlex §7geleert."), run(admin, "clearchat ALL"));
		assertEquals(100, blankLines(sam.getMessages()));
		assertEquals(PREFIX + "§7Der §aChat §7wurde von §aAlex §7geleert.", sam.getMessages().get(100));
		run(admin, "yxns options adminignoreclearchat false");
		// With the setting false, the admin's own chat is cleared too, so 100 blank lines come
		// back to Alex.
		assertEquals(100, blankLines(run(admin, "clearchat all")));
	}
}
