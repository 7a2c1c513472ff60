// Bukkit API stand-in.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Block {
	private Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public Location getLocation() {
		return new Location();
	}

	public Collection<ItemStack> getDrops() {
		// Always one stack of the block's own type, unlike Bukkit, where stone drops cobblestone.
		return Collections.singletonList(new ItemStack(type));
	}
}
