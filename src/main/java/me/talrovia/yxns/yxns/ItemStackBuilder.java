package me.talrovia.yxns.yxns;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds the menu items: one item of a material with a display name, lore lines in the order they
 * are given, a data value and, for a player head, its owner.
 */
public class ItemStackBuilder {
	
	ItemStack stack;
	ItemMeta meta;
	List<String> lore = new ArrayList<String>();
	
	public ItemStackBuilder(Material material) {
		stack = new ItemStack(material, 1);
		meta = stack.getItemMeta();
	}
	
	public ItemStackBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}
	
	public ItemStackBuilder lore(String line) {
		lore.add(line);
		return this;
	}
	
	public ItemStackBuilder durability(int durability) {
		stack.setDurability((short) durability);
		return this;
	}
	
	/**
	 * Only for SKULL_ITEM, whose meta is a SkullMeta.
	 */
	public ItemStackBuilder owner(String owner) {
		((SkullMeta) meta).setOwner(owner);
		return this;
	}
	
	public ItemStack build() {
		if(!lore.isEmpty()) {
			meta.setLore(lore);
		}
		// The meta is a copy, so the stack only shows name and lore once it is set back.
		stack.setItemMeta(meta);
		return stack;
	}
}
