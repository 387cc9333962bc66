// Bukkit stand-in
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public File dataFolder;

	public abstract void onEnable();

	public abstract void onDisable();

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		// Rereads the file on each call; Bukkit caches one config.
		FileConfiguration config = new FileConfiguration();
		try (Reader in = new FileReader(new File(dataFolder, "config.yml"))) {
			config.load(in);
		} catch (IOException e) {}
		return config;
	}
}
