// Bukkit API stand-in.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginLoader {
	/**
	 * Only disables; Bukkit also unregisters the plug-in's listeners and cancels its tasks.
	 */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}
}
