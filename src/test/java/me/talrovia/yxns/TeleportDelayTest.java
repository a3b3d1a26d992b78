/*
 * Lays out a config.yml with a 3-second delay before the plug-in loads, sets a spawn and moves the
 * player away. /spawn must first only announce the wait. The player must stay put through 59 ticks
 * and be moved on the 60th, which is 3 × 20 ticks.
 */
package me.talrovia.yxns;

import static me.talrovia.yxns.TestServer.join;
import static me.talrovia.yxns.TestServer.run;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Teleport.TeleportDelay is read on the first load only, so it is laid out before the plug-in loads. */
class TeleportDelayTest {

	@Test
	void spawnWaitsForTheDelay() throws Exception {
		// This class does not extend TestServer, so it empties plugins/ and starts the server
		// itself.
		TestServer.reset("Teleport:\n  TeleportDelay: 3\n");
		Server server = TestServer.start();
		Player alex = join("Alex", "yxns.setspawn");
		alex.teleport(new Location(server.getWorld("world"), 10, 70, 10));
		run(alex, "setspawn");
		alex.teleport(new Location(server.getWorld("world"), 50, 70, 50));
		assertEquals(Arrays.asList("§8[§aYxns§8] §7Du wirst in §a3 §7Sekunden teleportiert."), run(alex, "spawn"));
		for(int tick = 1; tick < 60; tick++) {
			server.tick();
		}
		assertEquals(50.0, alex.getLocation().getX());
		server.tick();
		assertEquals(10.0, alex.getLocation().getX());
		assertEquals("§8[§aYxns§8] §7Du wurdest zum §aSpawn §7teleportiert.", alex.getMessages().get(alex.getMessages().size() - 1));
	}
}
