// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

public class World {
	private final String name;
	private long time;
	private boolean storm, thundering;
	private Location spawn;
	private final Map<String, String> gameRules = new LinkedHashMap<String, String>();

	/**
	 * Spawn always starts at 0, 64, 0 and the rules at these values; a real world reads both from
	 * its save data.
	 */
	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0, 64, 0);
		for (String rule : new String[] { "commandBlockOutput", "doDaylightCycle", "doEntityDrops", "doFireTick", "doMobLoot",
				"doMobSpawning", "doTileDrops", "logAdminCommands", "mobGriefing", "naturalRegeneration", "sendCommandFeedback",
				"showDeathMessages" }) {
			gameRules.put(rule, "true");
		}
		gameRules.put("keepInventory", "false");
		gameRules.put("reducedDebugInfo", "false");
		gameRules.put("randomTickSpeed", "3");
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	/** Ticks of the day, 0 to 23999. */
	public void setTime(long time) {
		this.time = ((time % 24000) + 24000) % 24000;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	public Location getSpawnLocation() {
		return spawn.clone();
	}

	public boolean setSpawnLocation(int x, int y, int z) {
		spawn = new Location(this, x, y, z);
		return true;
	}

	public String[] getGameRules() {
		return gameRules.keySet().toArray(new String[0]);
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	/** Only known rules can be set, as on a real server. */
	public boolean setGameRuleValue(String rule, String value) {
		if (rule == null || value == null || !gameRules.containsKey(rule)) {
			return false;
		}
		gameRules.put(rule, value);
		return true;
	}
}
