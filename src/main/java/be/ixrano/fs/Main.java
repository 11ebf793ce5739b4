/*
 * Registers the fs command handler and prints a startup banner to the server console when the
 * plugin is enabled, sharing this plugin instance so the handler can read the config.
 */
package be.ixrano.fs;

import be.ixrano.fs.commands.CMDFS;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	// VARIABLES //
	
	String ver = "1.0";
	
	// ACTIVATION //
	public void onEnable() {
		// Writes the bundled default config if none exists yet, before the handler is created, so
		// the prefix, message and permission keys it reads are present.
		saveDefaultConfig();
		getCommand("FS").setExecutor(new CMDFS(this));
		
		Bukkit.getConsoleSender().sendMessage("§a#######################################################");
		Bukkit.getConsoleSender().sendMessage("§a|                                                     |");
		Bukkit.getConsoleSender().sendMessage("§a|                                                     |");
		Bukkit.getConsoleSender().sendMessage("§a|                   §bFUNNY-SANCTIONS " + ver +"               §a|");
		Bukkit.getConsoleSender().sendMessage("§a|                       §cBy Marlowe                    §a|");
		Bukkit.getConsoleSender().sendMessage("§a|                                                     |");
		Bukkit.getConsoleSender().sendMessage("§a|                                                     |");
		Bukkit.getConsoleSender().sendMessage("§a#######################################################");
	}
	
}
