// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		Bukkit.log("[console] " + message);
	}

	public boolean hasPermission(String node) {
		return true;
	}
}
