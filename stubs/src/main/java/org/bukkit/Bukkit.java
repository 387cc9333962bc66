// Bukkit stand-in, and the server
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	static List<Listener> listeners = new ArrayList<>();
	static Map<UUID, Player> players = new HashMap<>();

	public static Player getOfflinePlayer(UUID id) {
		return players.getOrDefault(id, new Player(null, null, List.of()));
	}

	public static PluginManager getPluginManager() {
		// The plugin argument is ignored.
		return (listener, plugin) -> listeners.add(listener);
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", yml.getProperty("name"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String command = in.next(), name = in.next();
			UUID id = UUID.nameUUIDFromBytes(name.getBytes());
			if (command.equals("join")) players.put(id, new Player(name, in.next(), List.of(in.nextLine().split(" "))));
			Player player = players.get(id);
			Object event = command.equals("join") ? new PlayerJoinEvent(player) : command.equals("quit") ? new PlayerQuitEvent(player)
					: new PlayerInteractEvent(player, Action.valueOf(in.next()), Material.valueOf(in.next()), new Block(in.nextInt(), in.nextInt(), in.nextInt()));
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getDeclaredMethods())
					if (method.getParameterTypes()[0] == event.getClass()) {
						method.setAccessible(true);
						method.invoke(listener, event);
					}
		}
		plugin.onDisable();
		listeners.clear();
	}
}
