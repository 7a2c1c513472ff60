// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final String version;
	private final PluginManager pluginManager = new PluginManager();
	private final List<Command> commands = new ArrayList<>();

	public Server(String version) {
		this.version = version;
	}

	/**
	 * Returns the bare given string; a real server wraps the Minecraft version in build details.
	 */
	public String getVersion() {
		return version;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void register(Command command) {
		commands.add(command);
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (Command command : commands) {
			if (command.getName().equals(words[0]) || command.getAliases().contains(words[0])) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
	}
}
