// Stand-in for the Minecraft server that loads a Bukkit plug-in, which no registry here serves.
// It enables the plug-in that plugin.yml names, then reads typed lines until the input ends:
// "join NAME [NODE ...]", "NAME /CMD ARGS..." or "console /CMD ARGS...".
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class instead drives the plug-in from typed lines.
 */
public class Server {

	private static final World world = new World();
	private static JavaPlugin plugin;

	public static void main(String[] args) throws ReflectiveOperationException {
		enable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			type(in.nextLine());
		}
	}

	public static void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(description, new File("plugins", (String) description.get("name")));
		plugin.onEnable();
	}

	public static void type(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].equals("join") && words.length > 1) {
			Bukkit.players.put(words[1].toLowerCase(), new Player(words[1], new Location(world, 0.5, 64, 0.5), Arrays.asList(words).subList(2, words.length)));
			return;
		}
		CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : Bukkit.getPlayer(words[0]);
		String label = words.length > 1 ? words[1].substring(1) : "";
		PluginCommand command = plugin.getCommand(label);
		if (sender == null || command == null) {
			System.out.println("Unknown player or command: " + line);
			return;
		}
		command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
	}
}
