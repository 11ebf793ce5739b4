// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.EntityType;

public class World {

	// Blocks by "x y z"; an unset block is AIR
	public final Map<String, Material> blocks = new HashMap<>();

	public void strikeLightning(Location loc) {
		Bukkit.log("lightning at " + loc);
	}

	public void createExplosion(Location loc, float power) {
		Bukkit.log("explosion of power " + power + " at " + loc);
	}

	public void spawnEntity(Location loc, EntityType type) {
		Bukkit.log(type + " spawned at " + loc);
	}
}
