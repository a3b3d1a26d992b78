package me.talrovia.yxns;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with the plug-in, loaded from plugin.yml on the class path as a
 * server loads it. Each test class runs in a JVM of its own, inside target/server; a class that
 * extends this one starts from an empty plugins/ and gets a new server for each test.
 */
class TestServer {

	static final String PREFIX = "§8[§aYxns§8] ";
	static Server server;

	@BeforeAll
	static void clean() throws IOException {
		reset(null);
	}

	@BeforeEach
	void startServer() throws Exception {
		start();
	}

	/** Deletes plugins/ and, when config is given, lays it out as plugins/Yxns/config.yml. */
	static void reset(String config) throws IOException {
		delete(new File("plugins"));
		if(config != null) {
			new File("plugins/Yxns").mkdirs();
			Files.write(new File("plugins/Yxns/config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for(int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}

	static Server start() throws Exception {
		server = new Server();
		server.loadPlugin(TestServer.class.getClassLoader());
		return server;
	}

	static Player join(String name, String... permissions) {
		Player player = server.join(name, 0);
		for(String permission : permissions) {
			player.grantPermission(permission);
		}
		return player;
	}

	/** Types the command line as the player and gives the messages it got for it. */
	static List<String> run(Player player, String line) {
		int before = player.getMessages().size();
		player.performCommand(line);
		return new ArrayList<String>(player.getMessages().subList(before, player.getMessages().size()));
	}

	/** plugins/Yxns/NAME as the plug-in last saved it. */
	static FileConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File("plugins/Yxns", name));
	}
}
