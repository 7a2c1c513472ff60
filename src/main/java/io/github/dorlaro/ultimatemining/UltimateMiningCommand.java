/*
 * Handles the ultimatemining command, whose only action is "enchant Inventory": a player with the
 * enchant permission adds the lore line "Inventory I" to a held pickaxe, and BlockListener reads
 * that line to decide where stone drops go. The constructor sets the given aliases on the plugin's
 * command, so UltimateMining.INSTANCE must already exist. The server version string picks the
 * held-item accessor, and the two branches otherwise run the same steps.
 */
package io.github.dorlaro.ultimatemining;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

public class UltimateMiningCommand implements CommandExecutor {
	/**
	 * Filled only by the constructor and not read anywhere else in this class.
	 */
	private List<String> aliases = new ArrayList<>();
	
	UltimateMiningCommand(String... aliases) {
		this.aliases.addAll(Arrays.asList(aliases));
		
		// getCommand only finds "ultimatemining" if the plugin declares it; the same names passed
		// in become its aliases.
		UltimateMining.INSTANCE.getCommand("ultimatemining").setAliases(Arrays.asList(aliases));
	}
	
	/**
	 * Returning false makes Bukkit show the command's usage text. Only the too-few-arguments case
	 * does that, and a non-player sender gets true with no reply.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			
			Player player = ((Player) sender).getPlayer();
			
			// For example, "/ultimatemining enchant" has one argument, so it returns false;
			// "/ultimatemining foo bar" passes this check but fails the "enchant" test and quietly
			// returns true.
			if(args.length < 2) {
				return false;
			}
			
			if (args[0].equalsIgnoreCase("enchant")) {
				if (player.hasPermission("ultimatemining.enchant")) {
					// 1.8 servers only have a single hand slot
					if (UltimateMining.INSTANCE.getServer().getVersion().contains(
					        "1.8")) {
						if (player.getInventory().getItemInHand().getType() == Material.AIR) {
							player.sendMessage(ChatColor.RED + "Your hand is empty!");
						}else {
							// Only the five pickaxe types reach the lore logic; any other non-air
							// item gets the unsupported message.
							switch (player.getInventory().getItemInHand().getType()) {
								case DIAMOND_PICKAXE: case IRON_PICKAXE: case GOLDEN_PICKAXE: 
								case STONE_PICKAXE: case WOODEN_PICKAXE:
									// The name typed is matched without regard to case, but the
									// lore always stores the exact text "Inventory I", which is
									// what the listener compares against.
									if (args[1].equalsIgnoreCase("Inventory")) {
										String enchant = "Inventory I";
										// An item with no lore gets a fresh list holding just the
										// enchant line.
										if (player.getInventory().getItemInHand().getItemMeta().getLore() == null) {
											List<String> lore = new ArrayList<String>();
											lore.add(enchant);
											ItemMeta meta = player.getInventory().getItemInHand().getItemMeta();
											meta.setLore(lore);
											player.getInventory().getItemInHand().setItemMeta(meta);
										}else {
											ItemMeta meta = player.getInventory().getItemInHand().getItemMeta();
											List<String> lore = meta.getLore();
											// The duplicate check is exact and case-sensitive, so
											// the line is added at most once.
											if (lore.contains(enchant)) {
												player.sendMessage(ChatColor.RED + "This item already has the enchantment!");											}
											else {
												lore.add(enchant);
												meta.setLore(lore);
												// The edited meta only takes effect once it is set
												// back on the held stack.
												player.getInventory().getItemInHand().setItemMeta(meta);
											}
											
										}
									}else {
										player.sendMessage(ChatColor.RED + "Please provide a valid enchantment to add!");
										return true;
									}
									break;
								default:
								    player.sendMessage(ChatColor.RED + "This item does not support this enchantment!");
								    break;
							}
						}
					}else {
						// Newer servers split hands, so only the main hand is checked and changed
						// here.
						if (player.getInventory().getItemInMainHand().getType() == Material.AIR) {
							player.sendMessage(ChatColor.RED + "Your hand is empty!");
						}else {
							switch (player.getInventory().getItemInMainHand().getType()) {
								case DIAMOND_PICKAXE: case IRON_PICKAXE: case GOLDEN_PICKAXE: 
								case STONE_PICKAXE: case WOODEN_PICKAXE:
								if(args[1] == null) { return false; }
									if (args[1].equalsIgnoreCase("Inventory")) {
										String enchant = "Inventory I";
										if (player.getInventory().getItemInMainHand().getItemMeta().getLore() == null) {
											List<String> lore = new ArrayList<String>();
											lore.add(enchant);
											ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
											meta.setLore(lore);
											player.getInventory().getItemInMainHand().setItemMeta(meta);
										}else {
											ItemMeta meta = player.getInventory().getItemInMainHand().getItemMeta();
											List<String> lore = meta.getLore();
											if (lore.contains(enchant)) {
												player.sendMessage(ChatColor.RED + "This item already has the enchantment!");											}
											else {
												lore.add(enchant);
												meta.setLore(lore);
												player.getInventory().getItemInMainHand().setItemMeta(meta);
											}
											
										}
									}else {
										player.sendMessage(ChatColor.RED + "Please provide a valid enchantment to add!");
										return true;
									}
									break;
								default:
								    player.sendMessage(ChatColor.RED + "This item does not support this enchantment!");
								    break;
							}
						}
					}
				}else {
					player.sendMessage(ChatColor.RED + "You do not have permission to execute this command!");
				}
			}
		}
		
		// Every handled path, including failures that already sent a message, returns true so no
		// usage text is added.
		return true;
	}
}
