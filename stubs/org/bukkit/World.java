// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final List<ItemStack> dropped = new ArrayList<>();

	/**
	 * Only records the item, while Bukkit spawns an item entity and returns it.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		dropped.add(item);
	}

	public List<ItemStack> getDropped() {
		return dropped;
	}
}
