// Stand-in for the Bukkit server API, which no registry here serves.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	// The server hands a typed command to the executor that the plug-in registered
	public void execute(CommandSender sender, String label, String[] args) {
		// A false return is ignored here; Bukkit then sends the usage message.
		executor.onCommand(sender, this, label, args);
	}
}
