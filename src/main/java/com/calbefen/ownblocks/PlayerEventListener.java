/*
 * Tracks which player owns each block, keeping the data in compressed NBT files with one file per
 * chunk, and keeps a per-player record in the shared Main.playerDB compound. On join, a player
 * seen for the first time gets an entry with isEnabled "false" and latestName. On quit, isEnabled
 * is reset unless KeepEnabledOnQuit is enabled. Block clicks made with the configured tools, if
 * the player has the matching permission, either report a block's owner or claim the block for the
 * clicker. Main.config, Main.dir and Main.playerDB are shared with the rest of the plugin.
 */
package com.calbefen.ownblocks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import net.minecraft.server.v1_14_R1.NBTCompressedStreamTools;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import net.minecraft.server.v1_14_R1.NBTTagString;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerEventListener implements Listener {
	/**
	 * Only Korean-locale messages get this prefix; English messages are sent without it.
	 */
	private final String prefix = "[OwnBlocks] ";
	
	@EventHandler
	void playerJoinEvent(PlayerJoinEvent event) {
		// The UUID string is the key for this player's compound in Main.playerDB.
		String uuid = String.valueOf(event.getPlayer().getUniqueId());
		// Only first-time players get a new entry, so existing entries and their isEnabled value
		// stay as they are on later joins.
		if (!Main.playerDB.hasKey(uuid)) {
			Main.playerDB.set(uuid, new NBTTagCompound());
			Main.playerDB.getCompound(uuid).set("isEnabled", new NBTTagString("false"));
			// A freshly created compound has no latestName yet, so this stores the player's
			// current name.
			if (!Main.playerDB.getCompound(uuid).getString("latestName").equals(event.getPlayer().getName()) || Main.playerDB.getCompound(uuid).getString("latestName").equals("") || Main.playerDB.getCompound(uuid).getString("latestName") == null || Main.playerDB.getCompound(uuid) == null)
				Main.playerDB.getCompound(uuid).set("latestName", new NBTTagString(event.getPlayer().getName()));
		}
	}
	
	@EventHandler
	void playerQuitEvent(PlayerQuitEvent event) {
		String uuid = String.valueOf(event.getPlayer().getUniqueId());
		 
		// KeepEnabledOnQuit defaults to true, so isEnabled is cleared only when the config sets it
		// to false.
		if (!Main.config.getBoolean("KeepEnabledOnQuit", true) || Main.config == null) Main.playerDB.getCompound(uuid).setString("isEnabled", "false");
	}
	
	@EventHandler
	void playerInteractEvent(PlayerInteractEvent event) {
		// Only clicks on a block qualify, because the steps below need getClickedBlock().
		if (event.getAction() == Action.LEFT_CLICK_BLOCK ||
				event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The held material's name is compared without case, so WOODEN_SHOVEL matches the
			// default "wooden_shovel".
			if (event.getMaterial().toString().equalsIgnoreCase(Main.config.getString("OwnerInfoTool", "wooden_shovel")) && event.getPlayer().hasPermission("OwnBlocksX.info")) {
				// Cancelling stops the tool click from also acting on the block.
				event.setCancelled(true);
				
				Chunk chunk = event.getClickedBlock().getChunk();
				// Chunk (2, -1) in world "world" maps to Main.dir/world/2.-1.ob.
				File chunkFile = new File(Main.dir + "/" + event.getPlayer().getWorld().getName() + "/" + chunk.getX() + "." + chunk.getZ() + ".ob");
				try {
					// A missing chunk file throws FileNotFoundException, which lands in the catch
					// and reports the block as unowned.
					NBTTagCompound chunkNBT = NBTCompressedStreamTools.a(new FileInputStream(chunkFile));
					
					// Keys are the block coordinates joined by spaces, such as "10 64 -3", and
					// each value is the owner's UUID string.
					if (chunkNBT.hasKey(event.getClickedBlock().getX() + " " + event.getClickedBlock().getY() + " " + event.getClickedBlock().getZ())) {
						if (event.getPlayer().getLocale().equalsIgnoreCase("ko_kr"))
							event.getPlayer().sendMessage(ChatColor.YELLOW + prefix + "블록 소유자: " + Bukkit.getOfflinePlayer(UUID.fromString(chunkNBT.getString(event.getClickedBlock().getX() + " " + event.getClickedBlock().getY() + " " + event.getClickedBlock().getZ()))).getName());
						else
							event.getPlayer().sendMessage(ChatColor.YELLOW + "Block owned by: " + Bukkit.getOfflinePlayer(UUID.fromString(chunkNBT.getString(event.getClickedBlock().getX() + " " + event.getClickedBlock().getY() + " " + event.getClickedBlock().getZ()))).getName());
					}
					else throw new IOException();
				} catch (IOException e) {
					// A missing or unreadable file and an absent key both end here.
					if (event.getPlayer().getLocale().equalsIgnoreCase("ko_kr")) {
						event.getPlayer().sendMessage(ChatColor.YELLOW + prefix + "해당 블록은 소유되지 않았습니다.");
					} else {
						event.getPlayer().sendMessage(ChatColor.YELLOW + "Block not owned.");
					}
				}
			}
			else if (event.getMaterial().toString().equalsIgnoreCase(Main.config.getString("OwnerSetTool", "wooden_sword")) && event.getPlayer().hasPermission("OwnBlocksX.set")) {
				event.setCancelled(true);
				try {
					File worldDir = new File(Main.dir + "/" + event.getPlayer().getWorld().getName());
					
					// mkdir creates only the last directory level, so Main.dir must already exist.
					if (!worldDir.exists()) worldDir.mkdir();
					
					Chunk chunk = event.getClickedBlock().getChunk();
					File chunkFile = new File(worldDir + "/" + chunk.getX() + "." + chunk.getZ() + ".ob");
					
					// An empty compound is written first so the read below finds a file.
					if (!chunkFile.exists()) NBTCompressedStreamTools.a(new NBTTagCompound(), new FileOutputStream(chunkFile));
					
					NBTTagCompound chunkNBT = NBTCompressedStreamTools.a(new FileInputStream(chunkFile));
					// An existing owner is never overwritten.
					if (chunkNBT.hasKey(event.getClickedBlock().getX() + " " + event.getClickedBlock().getY() + " " + event.getClickedBlock().getZ())) {
						if (event.getPlayer().getLocale().equalsIgnoreCase("ko_kr"))
							event.getPlayer().sendMessage(ChatColor.YELLOW + prefix + "이미 소유자가 지정되어 있습니다!");
						else event.getPlayer().sendMessage(ChatColor.YELLOW + "Can't set (" + event.getClickedBlock().getX() + ", " + event.getClickedBlock().getY() + ", " + event.getClickedBlock().getZ() + ") already owned.");
					}
					else {
						int X = event.getClickedBlock().getX();
						int Y = event.getClickedBlock().getY();
						int Z = event.getClickedBlock().getZ();
						
						chunkNBT.setString(X + " " + Y + " " + Z, String.valueOf(event.getPlayer().getUniqueId()));
						// The whole chunk compound, holding every block entry in that chunk, is
						// written back.
						NBTCompressedStreamTools.a(chunkNBT, new FileOutputStream(chunkFile));
						if (event.getPlayer().getLocale().equalsIgnoreCase("ko_kr"))
							event.getPlayer().sendMessage(ChatColor.YELLOW + prefix + "소유자가 지정되었습니다.");
						else event.getPlayer().sendMessage(ChatColor.YELLOW + "Set (" + event.getClickedBlock().getX() + ", " + event.getClickedBlock().getY() + ", " + event.getClickedBlock().getZ() + ")");
					}
				} catch (IOException e) {
					// Failures go only to the server log; the player gets no reply.
					e.printStackTrace();
				}
			}
		}
	}
}
