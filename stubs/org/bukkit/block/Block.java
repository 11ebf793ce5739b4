// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final String at;

	public Block(World world, String at) {
		this.world = world;
		this.at = at;
	}

	public Material getType() {
		return world.blocks.getOrDefault(at, Material.AIR);
	}

	public void setType(Material type) {
		world.blocks.put(at, type);
		Bukkit.log(type + " at " + at);
	}
}
