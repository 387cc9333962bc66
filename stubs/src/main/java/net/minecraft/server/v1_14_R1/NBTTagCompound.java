// Minecraft server stand-in
package net.minecraft.server.v1_14_R1;

import java.util.HashMap;

public class NBTTagCompound extends HashMap<String, Object> {
	public boolean hasKey(String key) {
		return containsKey(key);
	}

	public void set(String key, Object tag) {
		put(key, tag);
	}

	public void setString(String key, String value) {
		put(key, new NBTTagString(value));
	}

	public String getString(String key) {
		return "" + getOrDefault(key, "");
	}

	public NBTTagCompound getCompound(String key) {
		// A missing key gives null here; the server returns an empty compound.
		return (NBTTagCompound) get(key);
	}
}
