/*
 * Bukkit plugin entry point: on enable it stops on servers whose version string contains "1.7",
 * otherwise stores itself in a static field, writes the default config, registers the block
 * listener and the command, and logs each step. consoleLog prints only when the config's debug
 * flag is true, while errorLog always logs at SEVERE.
 */
package io.github.dorlaro.ultimatemining;

import io.github.dorlaro.ultimatemining.listeners.BlockListener;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

public final class UltimateMining extends JavaPlugin {
    /**
     * Set only in the enabling branch, so it stays null when the version check disables the
     * plugin.
     */
    public static UltimateMining INSTANCE;

    @Override
    public void onEnable() {
        if (getServer().getVersion().contains("1.7")) {
            consoleLog("Sorry, but this plugin is not available for 1.7 servers. Disabling!");
            getPluginLoader().disablePlugin(this);
        } else {
            INSTANCE = this;

            // Writes the bundled config.yml only if none exists yet, keeping user edits.
            saveDefaultConfig();
            consoleLog("Configuration loaded!");

            getServer().getPluginManager().registerEvents(new BlockListener(), this);
            consoleLog("Registered events!");

            getCommand("ultimatemining").setExecutor(new UltimateMiningCommand("um", "ultimatem", "umining"));
            consoleLog("Registered commands!");

            getLogger().log(Level.INFO, "Plugin has loaded!");
            getLogger().log(Level.INFO, "Version: " + getDescription().getVersion());
            getLogger().log(Level.INFO, "Author: PluginMaker");
        }
    }

    @Override
    public void onDisable() {
        consoleLog("Plugin has unloaded.");
    }

    public void consoleLog(String message) {
        // A missing debug key reads as false, so these messages are then suppressed.
        if(getConfig().getBoolean("debug")) {
            getLogger().log(Level.INFO, message);
        }
    }

    public void errorLog(String message) {
        getLogger().log(Level.SEVERE, message);
    }
}
