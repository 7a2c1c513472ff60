/*
 * When replacement.enabled is true, ore and stone breaks are intercepted. The break is cancelled,
 * each drop is sent to the player's inventory or dropped at the block, and the block becomes a
 * material named in the config. Ores go to the inventory whenever an empty slot exists. Stone also
 * needs the held tool's lore to contain "Inventory I", which the enchant command adds. Other
 * blocks, and breaks with replacement off, are left alone.
 */
package io.github.dorlaro.ultimatemining.listeners;

import io.github.dorlaro.ultimatemining.UltimateMining;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockListener implements Listener {

	/**
	 * Read once when the class loads, so the plugin instance must be set before the listener is
	 * first used.
	 */
	private static UltimateMining plugin = UltimateMining.INSTANCE;

	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// Breaks already cancelled elsewhere are skipped, so no drops are given for a block that
		// stays intact.
		if (event.isCancelled()) {
			return;
		}

		FileConfiguration config = plugin.getConfig();

		plugin.consoleLog("Checking Replacement Boolean");

		if (config.getBoolean("replacement.enabled")) {
			Block block = event.getBlock();
			Player player = event.getPlayer();

			Location loc = block.getLocation();

			plugin.consoleLog("Grabbed block location.");
			plugin.consoleLog("Replacement = true");

			switch (block.getType()) {
			    case DIAMOND_ORE: case EMERALD_ORE: case GOLD_ORE: case IRON_ORE:
			    case LAPIS_ORE: case REDSTONE_ORE: case COAL_ORE:
			    	// Ores always go straight into the inventory while there is room
			    	// The config value must exactly match a Material constant name, or valueOf
			    	// throws before the event is cancelled.
			    	Material oreReplacement = Material.valueOf(config.getString("replacement.oreReplacement"));
			    	// Cancelling keeps the block from becoming air, so the setType below swaps it
			    	// in place; drops are then handed out by hand.
			    	event.setCancelled(true);
			    	for (ItemStack drop : block.getDrops()) {
						// The slot check runs for each drop, so when the last empty slot fills,
						// the remaining drops fall at the block.
						if (hasOpenSlot(player) == true) {
							player.getInventory().addItem(new ItemStack(drop));
						}else {
							player.getWorld().dropItemNaturally(loc, drop);
						}
					}
					// Set after the drops are read, since getDrops depends on the block's current
					// type.
					block.setType(oreReplacement);
					plugin.consoleLog("Block replaced with " + config.getString("replacement.oreReplacement"));
					break;
			    case STONE:
			    	// Stone only goes into the inventory when the tool carries the "Inventory I" lore
			    	Material stoneReplacement = Material.valueOf(config.getString("replacement.stoneReplacement"));
			    	event.setCancelled(true);
			    	for (ItemStack drop : block.getDrops()) {
						if (hasOpenSlot(player) == true) {
							if (plugin.getServer().getVersion().contains("1.8")) {
								// hasItemMeta and hasLore are checked first so getLore is only
								// read when lore exists.
								if (player.getInventory().getItemInHand().hasItemMeta() && player.getInventory().getItemInHand().getItemMeta().hasLore()) {
									if(player.getInventory().getItemInHand().getItemMeta().getLore().contains("Inventory I")) {
										player.getInventory().addItem(new ItemStack(drop));
									}else {
										player.getWorld().dropItemNaturally(loc, drop);
									}
								}else {
									player.getWorld().dropItemNaturally(loc, drop);
								}
							}else {
								if (player.getInventory().getItemInMainHand().hasItemMeta() && player.getInventory().getItemInMainHand().getItemMeta().hasLore()) {
									if(player.getInventory().getItemInMainHand().getItemMeta().getLore().contains("Inventory I")) {
										player.getInventory().addItem(new ItemStack(drop));
									}else {
										player.getWorld().dropItemNaturally(loc, drop);
									}
								}else {
									player.getWorld().dropItemNaturally(loc, drop);
								}
							}
						}else {
							// With no empty slot, the drop falls at the block whatever the tool
							// is.
							player.getWorld().dropItemNaturally(loc, drop);
						}
					}
					block.setType(stoneReplacement);
					plugin.consoleLog("Block replaced with " + config.getString("replacement.stoneReplacement"));
					break;
		// Any other block type breaks normally.
		default:
			break;
		}
	} else {
		plugin.consoleLog("Replacement = false");
	}

}

	/**
	 * firstEmpty gives -1 when no slot is empty; a partly filled stack of the same item does not
	 * count as room.
	 */
	public boolean hasOpenSlot(final Player player) {
		return player.getInventory().firstEmpty() != -1;
	}

}
