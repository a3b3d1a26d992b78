// Stand-in for the start of a Minecraft 1.8.8 server (see README); no real server can be had here.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Loads the plug-ins in plugins/, then reads console lines from standard input until "stop" or
 * the end of the input. Lines and ticks (20 a second) run one after the other on the main thread.
 */
public class Main {
	static final String HELP = "Lines: join NAME [PING] | op NAME | perm NAME NODE | NAME /COMMAND ARGS... | NAME tab /COMMAND ARGS... | "
			+ "NAME click SLOT [ACTION] | NAME hold MATERIAL [AMOUNT] | NAME move WORLD X Y Z [YAW PITCH] | NAME show | world NAME | wait SECONDS | stop";
	static final long TICK = TimeUnit.MILLISECONDS.toNanos(50);
	static Server server;
	static long nextTick;

	/**
	 * Takes no start-up options: args is ignored, and plug-ins always come from the plugins folder
	 * under the working directory.
	 */
	public static void main(String[] args) throws Exception {
		server = new Server();
		server.loadPlugins(new File("plugins"));
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread() {
			@Override
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
					for (String line; (line = in.readLine()) != null;) {
						lines.add(line);
					}
				} catch (Exception e) {
					System.out.println(e);
				}
				lines.add("stop");
			}
		};
		reader.setDaemon(true);
		reader.start();
		nextTick = System.nanoTime();
		System.out.println("Done. " + HELP);
		while (true) {
			tickDue();
			String line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS);
			if (line != null && line.trim().equals("stop")) {
				break;
			} else if (line != null && !line.trim().isEmpty()) {
				System.out.println("> " + line);
				try {
					handle(line.trim().split("\\s+"), line.replaceFirst("^\\s*\\S+\\s+", ""));
				} catch (RuntimeException e) {
					System.out.println(e + ". " + HELP);
				}
			}
		}
		server.disablePlugins();
		System.exit(0);
	}

	static void tickDue() {
		// Runs every tick that has fallen due, so after a slow line the missed ticks come in one
		// burst; a real server caps how far behind it catches up and skips the rest.
		while (System.nanoTime() - nextTick >= 0) {
			server.tick();
			nextTick += TICK;
		}
	}

	/** words: the line split at spaces; rest: the line after its first word, as typed. */
	static void handle(String[] words, String rest) throws InterruptedException {
		if (words[0].equals("join")) {
			server.join(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0);
		} else if (words[0].equals("wait")) {
			long end = System.nanoTime() + (long) (Double.parseDouble(words[1]) * 1e9);
			while (end - System.nanoTime() > 0) {
				tickDue();
				TimeUnit.NANOSECONDS.sleep(Math.max(0, Math.min(nextTick, end) - System.nanoTime()));
			}
		} else if (words[0].equals("world")) {
			World world = server.getWorld(words[1]);
			StringBuilder rules = new StringBuilder();
			for (String rule : world.getGameRules()) {
				rules.append(" ").append(rule).append("=").append(world.getGameRuleValue(rule));
			}
			System.out.println(world.getName() + ": time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder " + world.isThundering()
					+ ", spawn " + world.getSpawnLocation() + ", rules" + rules);
		} else if (words.length < 2) {
			System.out.println(HELP);
		} else {
			boolean grant = words[0].equals("op") || words[0].equals("perm");
			Player player = server.getPlayerExact(words[grant ? 1 : 0]);
			if (player == null) {
				System.out.println("No player of that name is online.");
			} else if (words[0].equals("op")) {
				player.setOp(true);
				System.out.println("Opped " + words[1]);
			} else if (grant) {
				player.grantPermission(words[2]);
				System.out.println("Granted " + words[2] + " to " + words[1]);
			} else {
				player(player, words, rest);
			}
		}
	}

	static void player(Player player, String[] words, String rest) {
		if (words[1].startsWith("/")) {
			player.performCommand(rest.substring(1));
		} else if (words[1].equals("tab") && words.length > 2 && words[2].startsWith("/")) {
			System.out.println("Completions: " + server.tabComplete(player, rest.substring(rest.indexOf('/') + 1)));
		} else if (words[1].equals("click") && words.length > 2) {
			server.click(player, Integer.parseInt(words[2]), words.length > 3 ? InventoryAction.valueOf(words[3]) : InventoryAction.PICKUP_ALL);
		} else if (words[1].equals("hold") && words.length > 2) {
			player.getInventory().setItemInHand(new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1));
		} else if (words[1].equals("move") && words.length > 5) {
			float yaw = words.length > 7 ? Float.parseFloat(words[6]) : 0, pitch = words.length > 7 ? Float.parseFloat(words[7]) : 0;
			player.teleport(new Location(server.getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					Double.parseDouble(words[5]), yaw, pitch));
		} else if (words[1].equals("show")) {
			System.out.println(player.getName() + ": " + player.getLocation() + ", " + player.getGameMode() + ", allowFlight "
					+ player.getAllowFlight() + ", flying " + player.isFlying() + ", hand " + describe(player.getItemInHand()));
			System.out.println("  inventory:" + describe(player.getInventory()));
			Inventory open = player.getTopInventory();
			System.out.println("  open: " + (open == null ? "nothing" : "\"" + open.getTitle() + "\"" + describe(open)));
		} else {
			System.out.println(HELP);
		}
	}

	/** Each slot that holds an item but a glass pane. */
	static String describe(Inventory inventory) {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null && item.getType() != Material.STAINED_GLASS_PANE) {
				text.append("\n    ").append(slot).append(" ").append(describe(item));
			}
		}
		return text.length() == 0 ? " empty" : text.toString();
	}

	static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		return item.getType() + ":" + item.getDurability() + " x" + item.getAmount()
				+ (meta == null || meta.getDisplayName() == null ? "" : " \"" + meta.getDisplayName() + "\"")
				+ (meta == null || meta.getLore() == null ? "" : " " + meta.getLore());
	}
}
