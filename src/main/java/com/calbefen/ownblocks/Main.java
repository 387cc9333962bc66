/*
 * Loads the player compound from playerDB.ob in the data folder on enable, registers the event
 * listener, and writes the compound back on disable; the fields are static so the test can read
 * them without an instance.
 */
package com.calbefen.ownblocks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import net.minecraft.server.v1_14_R1.NBTCompressedStreamTools;
import net.minecraft.server.v1_14_R1.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	static NBTTagCompound playerDB;
	static FileConfiguration config;
	static File dir;
	
	public void onEnable() {
		config = getConfig();
		dir = getDataFolder();
		dir.mkdirs();
		try {
			playerDB = NBTCompressedStreamTools.a(new FileInputStream(dir + "/playerDB.ob"));
		} catch (IOException e) {
			// A file that exists but cannot be read leaves playerDB null and registers no
			// listener, so onDisable leaves that file unchanged; only a missing file starts an
			// empty database.
			playerDB = null;
			if (new File(dir + "/playerDB.ob").exists()) {
				e.printStackTrace();
				return;
			}
			playerDB = new NBTTagCompound();
		}
		Bukkit.getPluginManager().registerEvents(new PlayerEventListener(), this);
	}
	
	public void onDisable() {
		if (playerDB == null) return;
		try {
			NBTCompressedStreamTools.a(playerDB, new FileOutputStream(dir + "/playerDB.ob"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
