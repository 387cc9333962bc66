// Bukkit stand-in
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public record PlayerInteractEvent(Player getPlayer, Action getAction, Material getMaterial, Block getClickedBlock) {
	/**
	 * Empty here; in Bukkit this cancels the interaction.
	 */
	public void setCancelled(boolean cancel) {}
}
