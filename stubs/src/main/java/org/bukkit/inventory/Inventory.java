// Stand-in for the Bukkit API of Minecraft 1.8.8 (see README); no real server can be had here.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
	private final String title;
	private final ItemStack[] contents;

	public Inventory(int size, String title) {
		this.title = title;
		contents = new ItemStack[size];
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public void clear() {
		for (int i = 0; i < contents.length; i++) {
			contents[i] = null;
		}
	}

	/** Copies of the items fill up similar stacks to 64, then empty slots; what finds no room is returned by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < 2 * contents.length && amount > 0; slot++) {
				int index = slot % contents.length;
				// first pass: the stacks there are; second pass: the empty slots
				if ((slot < contents.length) == (contents[index] == null)) {
					continue;
				}
				if (contents[index] == null) {
					contents[index] = items[i].clone();
					contents[index].setAmount(0);
				}
				if (contents[index].isSimilar(items[i])) {
					int moved = Math.min(amount, 64 - contents[index].getAmount());
					contents[index].setAmount(contents[index].getAmount() + moved);
					amount -= moved;
				}
			}
			if (amount > 0) {
				ItemStack rest = items[i].clone();
				rest.setAmount(amount);
				left.put(i, rest);
			}
		}
		return left;
	}
}
