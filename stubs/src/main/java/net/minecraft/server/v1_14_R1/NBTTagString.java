// Minecraft server stand-in
package net.minecraft.server.v1_14_R1;

import java.io.Serializable;

public record NBTTagString(String value) implements Serializable {
	public String toString() {
		return value;
	}
}
