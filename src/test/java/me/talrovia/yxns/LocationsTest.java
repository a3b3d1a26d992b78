/*
 * Checks that /setspawn and /setevent save the sender's world, position and facing to
 * locations.yml. It also checks that /spawn and /event then put a player at that exact place,
 * whether the player is the sender or a named online player. Missing players, missing permissions
 * and extra arguments are checked as well.
 */
package me.talrovia.yxns;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** /setspawn, /spawn, /setevent and /event with the default delay of 0. */
class LocationsTest extends TestServer {


	static String where(Player player) {
		Location loc = player.getLocation();
		return loc.getWorld().getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ() + " " + loc.getYaw() + " " + loc.getPitch();
	}

	@Test
	void setspawnAndSpawn() {
		Player alex = join("Alex", "yxns.setspawn", "yxns.spawn.other");
		Player sam = join("Sam");
		// Before any spawn is set, the warning is the second message, and Sam stays at the join
		// point 0.5 64 0.5.
		assertEquals("§4§lEs wurde noch kein Spawn gesetzt! Spawn setzten mit §c§l/setspawn§4§l.", run(sam, "spawn").get(1));
		assertEquals("world 0.5 64.0 0.5 0.0 0.0", where(sam));

		alex.teleport(new Location(server.getWorld("world_nether"), 12.5, 70, -3.5, 90, 10));
		assertEquals(Arrays.asList(PREFIX + "§7Warp-Punkt §aSpawn §7gesetzt."), run(alex, "setspawn"));
		FileConfiguration file = file("locations.yml");
		assertEquals("world_nether", file.getString("Spawn.World"));
		assertEquals(-3.5, file.getDouble("Spawn.Z"));
		assertEquals(90, file.getInt("Spawn.Yaw"));
		// locations.yml keeps the exact values, but the world spawn is expected at whole blocks
		// without facing: 12.5 becomes 12.0 and -3.5 is floored to -4.0.
		assertEquals("world_nether 12.0 70.0 -4.0 0.0 0.0", server.getWorld("world_nether").getSpawnLocation().toString());

		run(sam, "spawn");
		assertEquals("world_nether 12.5 70.0 -3.5 90.0 10.0", where(sam));
		sam.teleport(new Location(server.getWorld("world"), 0, 0, 0));
		// The target name "sam" is typed in lower case and still matches Sam.
		assertEquals(Arrays.asList(PREFIX + "§7Du hast §aSam §7zum §aSpawn §7teleportiert."), run(alex, "spawn sam"));
		assertEquals("world_nether 12.5 70.0 -3.5 90.0 10.0", where(sam));
		assertEquals(Arrays.asList(PREFIX + "§aKim §7ist nicht online."), run(alex, "spawn Kim"));
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(sam, "spawn Alex"));
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(sam, "setspawn"));
		assertEquals(Arrays.asList(PREFIX + "§7Benutzung: §a/setspawn§7."), run(alex, "setspawn here"));
	}

	@Test
	void seteventAndEvent() {
		Player alex = join("Alex", "yxns.event", "yxns.setevent", "yxns.event.other");
		Player sam = join("Sam", "yxns.event");
		assertEquals("§4§lEs wurde noch kein Event gesetzt! Event setzten mit §c§l/setevent§4§l.", run(sam, "event").get(1));
		alex.teleport(new Location(server.getWorld("world"), 100, 80, 200, 45, 0));
		assertEquals(Arrays.asList(PREFIX + "§7Warp-Punkt §aEvent §7gesetzt."), run(alex, "setevent"));
		assertEquals(200.0, file("locations.yml").getDouble("Event.Z"));
		// /setevent must leave the world spawn where it started, at 0 64 0.
		assertEquals("world 0.0 64.0 0.0 0.0 0.0", server.getWorld("world").getSpawnLocation().toString());

		run(sam, "event");
		assertEquals("world 100.0 80.0 200.0 45.0 0.0", where(sam));
		sam.teleport(new Location(server.getWorld("world_nether"), 0, 0, 0));
		assertEquals(Arrays.asList(PREFIX + "§7Du hast §aSam §7zum §aEvent §7teleportiert."), run(alex, "event Sam"));
		// The target's last message names Alex as the player who sent them to the event.
		assertEquals(PREFIX + "§7Du wurdest von §aAlex §7zum §aEvent §7teleportiert.", sam.getMessages().get(sam.getMessages().size() - 1));
		assertEquals("world 100.0 80.0 200.0 45.0 0.0", where(sam));
		assertEquals(Arrays.asList(PREFIX + "§aKim §7ist nicht online."), run(alex, "event Kim"));
		assertEquals(Arrays.asList(PREFIX + "§7Keine Rechte."), run(sam, "event Alex"));
	}
}
