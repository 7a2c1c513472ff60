/*
 * Drives the plug-in through the stub server. Each test gets a new temporary data folder, a log
 * capture and a plug-in enabled as 1.12.2, then dispatches command lines and fires block-break
 * events, asserting on lore, inventory slots, dropped items, messages and log lines.
 * ConfigSwitchesTest also uses captureLog and assertUntouched.
 */
package io.github.dorlaro.ultimatemining;

import static org.bukkit.ExampleServer.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UltimateMiningTest {
	private static final String RED = "\u00A7c";
	private static final String ENCHANT = "ultimatemining.enchant";
	@TempDir
	File folder;
	private final List<String> logged = captureLog();
	private UltimateMining plugin;
	/**
	 * Carries the enchant permission; reply replaces it with a new player holding only the
	 * permissions it is given.
	 */
	private Player player = player(DIAMOND_PICKAXE, ENCHANT);

	@BeforeEach
	void enableOnASupportedServer() {
		plugin = enable("1.12.2", folder);
	}

	static List<String> captureLog() {
		List<String> logged = new ArrayList<>();
		// ArrayList.add returns true, so the filter copies each record and still lets it through;
		// each call replaces the previous filter, so only the newest list keeps filling.
		Logger.getLogger("UltimateMining").setFilter(record -> logged.add(record.getLevel() + ": " + record.getMessage()));
		return logged;
	}

	static void assertUntouched(BlockBreakEvent event, Material type) {
		assertEquals(type, event.getBlock().getType());
		assertFalse(event.isCancelled());
		// Slot 0 holds the tool, so the first item the plug-in adds would land in slot 1, the
		// first empty slot.
		assertNull(event.getPlayer().getInventory().getContents()[1]);
		assertTrue(event.getPlayer().getWorld().getDropped().isEmpty());
	}

	private List<String> lore() {
		return player.getInventory().getItemInMainHand().getItemMeta().getLore();
	}

	private void run(String line) {
		plugin.getServer().dispatchCommand(player, line);
	}

	private String reply(Material held, String line, String... permissions) {
		player = player(held, permissions);
		run(line);
		return String.join("\n", player.getMessages());
	}

	@Test
	void startsOnASupportedServer() {
		assertTrue(logged.containsAll(Arrays.asList("INFO: Plugin has loaded!", "INFO: Version: 1.0")));
		assertFalse(logged.contains("INFO: Configuration loaded!"));
		assertTrue(new File(folder, "config.yml").exists());
		run("um enchant Inventory");
		assertEquals(Arrays.asList("Inventory I"), lore());
		assertEquals(COBBLESTONE, breakBlock(plugin, STONE, player).getBlock().getType());
	}

	@Test
	void refusesA17Server() {
		// A second plug-in with its own server in the same folder, expected to be disabled again
		// by the time enable returns.
		UltimateMining refused = enable("1.7.10", folder);
		assertFalse(refused.isEnabled());
		refused.getServer().dispatchCommand(player, "um enchant Inventory");
		assertFalse(player.getInventory().getItemInMainHand().hasItemMeta());
		assertUntouched(breakBlock(refused, STONE, player), STONE);
	}

	@Test
	void enchantKeepsLoreAndAddsItOnce() {
		ItemMeta meta = new ItemMeta();
		meta.setLore(Arrays.asList("Sharp"));
		player.getInventory().getItemInMainHand().setItemMeta(meta);
		run("ultimatemining enchant Inventory");
		// Lower-case name on the second run; the single expected red reply requires the name to
		// match regardless of case and the lore not to be added twice.
		run("ultimatemining enchant inventory");
		assertEquals(Arrays.asList("Sharp", "Inventory I"), lore());
		assertEquals(Arrays.asList(RED + "This item already has the enchantment!"), player.getMessages());
	}

	@Test
	void enchantsTheItemInHandOn18() {
		// Replaces the 1.12.2 plug-in with one on a 1.8.8 server, where the stub's getItemInHand
		// returns the same item as getItemInMainHand.
		plugin = enable("1.8.8", folder);
		run("umining enchant Inventory");
		assertEquals(Arrays.asList("Inventory I"), lore());
	}

	@Test
	void commandRepliesWhenItCannotEnchant() {
		assertEquals(RED + "Your hand is empty!", reply(AIR, "um enchant Inventory", ENCHANT));
		assertEquals(RED + "This item does not support this enchantment!", reply(STONE, "um enchant Inventory", ENCHANT));
		assertEquals(RED + "Please provide a valid enchantment to add!", reply(IRON_PICKAXE, "um enchant Fortune", ENCHANT));
		assertEquals(RED + "You do not have permission to execute this command!", reply(IRON_PICKAXE, "um enchant Inventory"));
		assertEquals("/um enchant <enchantment>", reply(IRON_PICKAXE, "um enchant", ENCHANT));
		List<String> console = new ArrayList<>();
		// A console sender given as a lambda; the bare um with no arguments is expected to send it
		// nothing.
		plugin.getServer().dispatchCommand(console::add, "um");
		assertTrue(console.isEmpty());
	}

	@Test
	void oreDropGoesIntoTheInventoryOrToTheGroundWhenFull() {
		BlockBreakEvent event = breakBlock(plugin, GOLD_ORE, player);
		assertTrue(event.isCancelled());
		assertEquals(STONE, event.getBlock().getType());
		assertEquals(GOLD_ORE, player.getInventory().getContents()[1].getType());
		// Firing the same, now cancelled event again must keep the block as stone.
		plugin.getServer().getPluginManager().callEvent(event);
		assertEquals(STONE, event.getBlock().getType());
		// 34 breaks fill slots 2 to 35, the last slot firstEmpty scans, so the coal that follows
		// finds no room.
		for (int slot = 2; slot < 36; slot++) {
			breakBlock(plugin, GOLD_ORE, player);
		}
		breakBlock(plugin, COAL_ORE, player);
		assertEquals(COAL_ORE, player.getWorld().getDropped().get(0).getType());
	}

	@Test
	void stoneDropGoesIntoTheInventoryOnlyWithInventoryLore() {
		breakBlock(plugin, STONE, player);
		assertNull(player.getInventory().getContents()[1]);
		assertEquals(STONE, player.getWorld().getDropped().get(0).getType());
		run("um enchant Inventory");
		assertEquals(COBBLESTONE, breakBlock(plugin, STONE, player).getBlock().getType());
		assertEquals(STONE, player.getInventory().getContents()[1].getType());
	}

	@Test
	void otherBlocksStay() {
		assertUntouched(breakBlock(plugin, COBBLESTONE, player), COBBLESTONE);
	}
}
