// Bukkit stand-in
package org.bukkit;

public enum Material {
	STONE, WOODEN_SHOVEL, WOODEN_SWORD
}
