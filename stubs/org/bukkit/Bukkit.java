// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {

	// What happened, one line each, as printed on the console
	public static final List<String> log = new ArrayList<>();
	static final Map<String, Player> players = new HashMap<>();
	private static final ConsoleCommandSender console = new ConsoleCommandSender();

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Exact names only here; Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static void log(String line) {
		System.out.println(line);
		log.add(line);
	}
}
