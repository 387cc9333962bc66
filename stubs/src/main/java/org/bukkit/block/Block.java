// Bukkit stand-in
package org.bukkit.block;

import org.bukkit.Chunk;

public record Block(int getX, int getY, int getZ) {
	public Chunk getChunk() {
		return new Chunk(getX >> 4, getZ >> 4);
	}
}
