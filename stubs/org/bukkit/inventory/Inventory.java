// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] contents = new ItemStack[41];

	public ItemStack[] getContents() {
		return contents;
	}

	public ItemStack getItemInMainHand() {
		return contents[0] == null ? new ItemStack(Material.AIR) : contents[0];
	}

	public ItemStack getItemInHand() {
		return getItemInMainHand();
	}

	public void setItemInMainHand(ItemStack item) {
		contents[0] = item;
	}

	public int firstEmpty() {
		for (int slot = 0; slot < 36; slot++) {
			if (contents[slot] == null) {
				return slot;
			}
		}
		return -1;
	}

	/**
	 * Unlike Bukkit, never stacks and returns nothing; a full inventory loses the item.
	 */
	public void addItem(ItemStack item) {
		int slot = firstEmpty();
		if (slot != -1) {
			contents[slot] = item;
		}
	}
}
