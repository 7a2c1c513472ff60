// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private final PluginLoader pluginLoader = new PluginLoader();
	private final Map<String, Command> commands = new HashMap<>();
	private Map<String, Object> description;
	private Server server;
	private File dataFolder;
	private FileConfiguration config;
	private boolean enabled;

	@SuppressWarnings("unchecked")
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		description = new Yaml().load(resource("plugin.yml"));
		((Map<String, Map<String, Object>>) description.getOrDefault("commands", new HashMap<>())).forEach((name, entry) -> {
			Command command = new Command(name, (String) entry.get("usage"), (List<String>) entry.get("aliases"));
			commands.put(name, command);
			server.register(command);
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public PluginDescriptionFile getDescription() {
		return new PluginDescriptionFile(String.valueOf(description.get("version")));
	}

	/**
	 * A plain JDK logger named after the plug-in; Bukkit's plug-in logger also prefixes each
	 * message with the plug-in name.
	 */
	public Logger getLogger() {
		return Logger.getLogger(String.valueOf(description.get("name")));
	}

	public Server getServer() {
		return server;
	}

	public PluginLoader getPluginLoader() {
		return pluginLoader;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = resource("config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try (InputStream in = file.exists() ? new FileInputStream(file) : resource("config.yml")) {
				// When config.yml exists, keys missing from it get no defaults from the bundled
				// file, unlike Bukkit.
				config = new FileConfiguration(new Yaml().load(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	private InputStream resource(String name) {
		return getClass().getClassLoader().getResourceAsStream(name);
	}
}
