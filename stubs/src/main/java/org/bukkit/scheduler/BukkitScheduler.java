// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the main thread when the server's ticks reach them; 20 ticks are a second. */
public class BukkitScheduler {
	private final List<Object[]> tasks = new ArrayList<Object[]>();
	private long currentTick;
	private int lastId;

	/** The task runs in the tick that comes delay ticks after this one; it returns the task's id. */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Object[] { currentTick + Math.max(0, delay), task });
		return ++lastId;
	}

	/** One tick of the server: runs the tasks that are due. */
	public void heartbeat() {
		currentTick++;
		List<Runnable> due = new ArrayList<Runnable>();
		for (Iterator<Object[]> it = tasks.iterator(); it.hasNext();) {
			Object[] task = it.next();
			if ((Long) task[0] <= currentTick) {
				due.add((Runnable) task[1]);
				it.remove();
			}
		}
		for (Runnable task : due) {
			task.run();
		}
	}
}
