// Minecraft server stand-in
package net.minecraft.server.v1_14_R1;

import java.io.*;

public class NBTCompressedStreamTools {
	public static NBTTagCompound a(InputStream in) throws IOException {
		// Uses Java serialization, not the server's gzip-compressed NBT.
		try (ObjectInputStream objects = new ObjectInputStream(in)) {
			return (NBTTagCompound) objects.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	public static void a(NBTTagCompound compound, OutputStream out) throws IOException {
		try (ObjectOutputStream objects = new ObjectOutputStream(out)) {
			objects.writeObject(compound);
		}
	}
}
