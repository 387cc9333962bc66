// Bukkit stand-in
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;
import org.bukkit.World;

public record Player(String getName, String getLocale, List<String> permissions) {
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName.getBytes());
	}

	public World getWorld() {
		return new World("world");
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		// Prints name-prefixed to standard output, not to player chat.
		System.out.println(getName + ": " + message);
	}
}
