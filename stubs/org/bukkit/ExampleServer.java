// Stand-in for a Bukkit server: does its part for the plug-in.
package org.bukkit;

import io.github.dorlaro.ultimatemining.UltimateMining;

import java.io.File;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class ExampleServer {
	public static void main(String[] args) {
		UltimateMining plugin = enable(args.length > 0 ? args[0] : "1.12.2", new File("plugins/UltimateMining"));
		Player player = player(Material.DIAMOND_PICKAXE, "ultimatemining.enchant");
		plugin.getServer().dispatchCommand(player, "um enchant Inventory");
		for (Material type : new Material[] {Material.DIAMOND_ORE, Material.STONE}) {
			System.out.println(type + " is now " + breakBlock(plugin, type, player).getBlock().getType());
		}
		for (ItemStack item : player.getInventory().getContents()) {
			if (item != null) {
				System.out.println("In the inventory: " + item);
			}
		}
		System.out.println("On the ground: " + player.getWorld().getDropped());
		plugin.setEnabled(false);
	}

	public static UltimateMining enable(String version, File dataFolder) {
		UltimateMining plugin = new UltimateMining();
		plugin.init(new Server(version), dataFolder);
		plugin.setEnabled(true);
		return plugin;
	}

	public static Player player(Material held, String... permissions) {
		Player player = new Player(permissions);
		player.getInventory().setItemInMainHand(new ItemStack(held));
		return player;
	}

	public static BlockBreakEvent breakBlock(UltimateMining plugin, Material type, Player player) {
		BlockBreakEvent event = new BlockBreakEvent(new Block(type), player);
		// Only fires the event; unlike a real server, nothing then breaks the block or drops
		// items, so an uncancelled event leaves it as it was.
		plugin.getServer().getPluginManager().callEvent(event);
		return event;
	}
}
