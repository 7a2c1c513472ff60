/*
 * Runs the plug-in from a config.yml with debug on and replacement off, expecting an untouched
 * diamond-ore break and log lines for loading, the setting, unloading and a severe error.
 */
package io.github.dorlaro.ultimatemining;

import static org.bukkit.ExampleServer.*;
import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** In a JVM of its own, as BlockListener keeps the first plug-in for good. */
class ConfigSwitchesTest {
	@Test
	void debugLogsEachStepAndReplacementOffLeavesBlocks(@TempDir File folder) throws IOException {
		List<String> logged = UltimateMiningTest.captureLog();
		// Written before enable, so the plug-in reads it instead of the bundled default, which
		// saveDefaultConfig copies only when no file exists.
		Files.write(new File(folder, "config.yml").toPath(), "debug: true\nreplacement:\n  enabled: false\n".getBytes());
		UltimateMining plugin = enable("1.12.2", folder);
		UltimateMiningTest.assertUntouched(breakBlock(plugin, DIAMOND_ORE, player(DIAMOND_PICKAXE)), DIAMOND_ORE);
		plugin.setEnabled(false);
		plugin.errorLog("Broken");
		assertTrue(logged.containsAll(Arrays.asList("INFO: Configuration loaded!", "INFO: Replacement = false", "INFO: Plugin has unloaded.", "SEVERE: Broken")));
	}
}
