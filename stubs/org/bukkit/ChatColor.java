// Bukkit API stand-in.
package org.bukkit;

/**
 * RED is a String here; in Bukkit it is an enum constant.
 */
public final class ChatColor {
	public static final String RED = "\u00A7c";
}
