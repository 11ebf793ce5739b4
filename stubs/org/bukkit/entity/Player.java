// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final Collection<String> nodes;
	private Location location;

	public Player(String name, Location location, Collection<String> nodes) {
		this.name = name;
		this.location = location;
		this.nodes = nodes;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return new Location(location.world, location.x, location.y, location.z);
	}

	public World getWorld() {
		return location.world;
	}

	public void teleport(Location to) {
		location = to;
		Bukkit.log(name + " teleported to " + to);
	}

	public void sendMessage(String message) {
		Bukkit.log("[" + name + "] " + message);
	}

	/**
	 * Only nodes named on join count; unlike Bukkit, op status and permission defaults grant
	 * nothing.
	 */
	public boolean hasPermission(String node) {
		return nodes.contains(node);
	}
}
