/*
 * Handles the fs command. It rejects non-player senders and answers about and help requests.
 * Otherwise it looks up an online target by name and applies one prank effect to them: lightning,
 * explosions, a teleport, lava, skeletons, a bedrock cage or a TNT-backed trapped chest. Every
 * message and permission node is read from the config of the plugin instance passed to the
 * constructor, with & turned into § colour codes. Each effect checks its own permission before
 * acting and reports back to the sender.
 */
package be.ixrano.fs.commands;

import be.ixrano.fs.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class CMDFS implements CommandExecutor {

	// IDENTIFICATION //
	
	String ver = "1.0";
	
	// VARIABLES //
	private Main main;
		
	/**
	 * Keeps the plugin instance so every command call can read config strings and permission nodes
	 * from it.
	 */
	public CMDFS(Main main) {
		this.main = main;
	}
		
	// COMMAND //
	
	public boolean onCommand(CommandSender sender, Command cmd, String msg, String[] args) {
		
		// Only used to fill the {effect.list} placeholder in the effectnotfound message; the
		// accepted aliases explode and randomtp do not appear in it.
		String effectlist = "Bolt, Explosion, Rtp, Lava, Up, Archer, Jail, Trapchest";
		
		// DETECTION CONSOLE //
		if (!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage("§cOnly players can use this command!");
			return false;
		}
		
		// ABOUT
		if (cmd.getName().equalsIgnoreCase("fs")) {
			
			Player player = (Player) sender;
			
			// The length check comes first, so args[0] is only read when an argument exists; no
			// argument, about or credit all show the version line.
			if((args.length == 0) || (args[0].equalsIgnoreCase("about")) || (args[0].equalsIgnoreCase("credit"))) {
				player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aFunny-Sanctions §c" + ver + " §6by Marlowe ! §c(Is up to date?)");
				return false;
			}
			
			else if((args[0].equalsIgnoreCase("help")) || (args[0].equalsIgnoreCase("list"))) {
				// The help text is shown only to senders holding the node named by perm.help; the
				// listing is fixed text, not built from the accepted effect names.
				if(sender.hasPermission(main.getConfig().getString("perm.help"))) {
					player.sendMessage(" ");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Bolt <player> §b=> §6Spawn 10 lightningbolts on player");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Explosion <player> §b=> §6Spawn 10 big explosions on player");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Rtp <player> §b=> §6Teleport the player to random coordinates of world");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Lava <player> §b=> §6Spawn lava under the player");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Up <player> §b=> §6Teleport the player 100 blocks above him");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Archer <player> §b=> §6Spawn 4 skeletons around the player");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Jail <player> §b=> §6Locks the player in a bedrock cage");
					player.sendMessage(" ");
					player.sendMessage("§a/Fs Trapchest <player> §b=> §6Spawn a explosive chest ");
					return false;
				}
				else {
					// {prefix} is replaced before & is converted, so colour codes inside the
					// configured prefix are translated too.
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
					return false;
				}
			}
			
			// Every effect needs a subcommand and a target name, so from here on args[0] and
			// args[1] both exist.
			if (args.length < 2) {
				player.sendMessage(main.getConfig().getString("syntaxe").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				return false;
			}
			
			// Resolves the name against online players; an offline or unknown name gives null and
			// ends with the playermissing message.
			Player target = Bukkit.getPlayer(args[1]);
			
			if (target == null) {
				player.sendMessage(main.getConfig().getString("playermissing").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				return false;
			}
			
			// Unknown subcommands stop here before any permission check. Each accepted name
			// matches just one branch below, so at most one effect runs per call.
			if(!((args[0].equalsIgnoreCase("rtp")) || (args[0].equalsIgnoreCase("randomtp")) || (args[0].equalsIgnoreCase("explode")) || (args[0].equalsIgnoreCase("explosion")) || (args[0].equalsIgnoreCase("bolt")) || (args[0].equalsIgnoreCase("lava")) || (args[0].equalsIgnoreCase("up")) || (args[0].equalsIgnoreCase("archer")) || (args[0].equalsIgnoreCase("jail")) || (args[0].equalsIgnoreCase("trapchest")))) {
				player.sendMessage(main.getConfig().getString("effectnotfound").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§").replace("{effect.list}", effectlist));
				return false;
			}
			
			// BOLT
			if (args[0].equalsIgnoreCase("bolt")) {
				if(sender.hasPermission(main.getConfig().getString("perm.bolt"))) {
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
					// Each of the ten strikes reads the target's current location again, all in
					// the target's world.
					for(int i = 0; i < 10; ++i) {
						target.getWorld().strikeLightning(target.getLocation());
					}
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// EXPLOSION
			if (args[0].equalsIgnoreCase("explode") || args[0].equalsIgnoreCase("explosion")) {
				if(sender.hasPermission(main.getConfig().getString("perm.explosion"))) {
					
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
					
					for(int i = 0; i < 10; ++i) {
						// Ten explosions of power 10 at the target's position; the location is
						// read again on each pass, so later blasts follow wherever the target is
						// by then.
						target.getWorld().createExplosion(target.getLocation(), 10.0f);
					}
					
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// RTP
			if (args[0].equalsIgnoreCase("rtp") || args[0].equalsIgnoreCase("randomtp")) {
				if(sender.hasPermission(main.getConfig().getString("perm.rtp"))) {
					
					// X|Z: de 1 à 100.000 | HAUTEUR: de 1 à 91
					
					World world = player.getWorld();
					
                    // The world comes from the sender, so a target in another world is moved into
                    // the sender's world. Math.random() is in [0, 1), so x and z fall in [1,
                    // 100000) and y in [1, 91); e.g. 0.5 gives x = 0.5 * 99999 + 1 = 50000.5 and y
                    // = 0.5 * 90 + 1 = 46.
                    double x = (Math.random() * (100000 - 1)) + 1;
                    double y = (Math.random() * 90) + 1;
                    double z = (Math.random() * (100000 - 1)) + 1;
                    
                    Location loc = new Location(world, x, y ,z);
                    
                    // The random point is used as it is, with no search for a surface to stand on.
                    target.teleport(loc);
                    
                    player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
                    
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// LAVA
			if (args[0].equalsIgnoreCase("lava")) {
				if(sender.hasPermission(main.getConfig().getString("perm.lava"))) {
					// getLocation returns a new Location, so the add below changes only this copy;
					// the block under the feet becomes lava and the target is moved to that
					// block's position, one block down.
					Location loc = target.getLocation();
					loc.add(0, -1, 0);
					Block block = loc.getBlock();
					block.setType(Material.LAVA);
					target.teleport(loc);
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// UP
			if (args[0].equalsIgnoreCase("up")) {
				if(sender.hasPermission(main.getConfig().getString("perm.up"))) {
					// Keeps the target's x, z, yaw and pitch and raises only y by 100, e.g. from y
					// 64 to 164.
					Location loc = target.getLocation();
					loc.add(0, 100, 0);
					target.teleport(loc);
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// ARCHER
			if (args[0].equalsIgnoreCase("archer")) {
				if(sender.hasPermission(main.getConfig().getString("perm.archer"))) {
					
					// Four separate copies are needed because Location.add changes the object it
					// is called on; each skeleton stands 4 blocks away on the x or z axis and one
					// block higher.
					Location archer_1 = target.getLocation();
					Location archer_2 = target.getLocation();
					Location archer_3 = target.getLocation();
					Location archer_4 = target.getLocation();
					archer_1.add(-4, 1, 0);
					archer_2.add(4, 1, 0);
					archer_3.add(0, 1, 4);
					archer_4.add(0, 1, -4);
							
					target.getWorld().spawnEntity(archer_1, EntityType.SKELETON);
					target.getWorld().spawnEntity(archer_2, EntityType.SKELETON);
					target.getWorld().spawnEntity(archer_3, EntityType.SKELETON);
					target.getWorld().spawnEntity(archer_4, EntityType.SKELETON);
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
					
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// JAIL
			if (args[0].equalsIgnoreCase("jail")) {
				if(sender.hasPermission(main.getConfig().getString("perm.jail"))) {
					
					// Captured before any block changes, so the final teleport puts the target
					// back at the exact starting spot inside the cage.
					Location loc = target.getLocation();
					
					Location up = target.getLocation();
					// The ceiling goes at y + 2, above head height, and the floor at y - 1, with
					// two-high walls at y and y + 1 on all four sides; a target at y 64 gets a
					// ceiling at 66 and a floor at 63.
					up.add(0, 2, 0); up.getBlock().setType(Material.BEDROCK);
					
					Location down = target.getLocation();
					down.add(0, -1, 0); down.getBlock().setType(Material.BEDROCK);
					
					// SOUTH
					Location s_1 = target.getLocation();
					s_1.add(0, 0, 1); s_1.getBlock().setType(Material.BEDROCK);
					Location s_2 = target.getLocation();
					s_2.add(0, 1, 1); s_2.getBlock().setType(Material.BEDROCK);
					
					// NORTH
					Location n_1 = target.getLocation();
					n_1.add(0, 0, -1); n_1.getBlock().setType(Material.BEDROCK);
					Location n_2 = target.getLocation();
					n_2.add(0, 1, -1); n_2.getBlock().setType(Material.BEDROCK);
					
					// EAST
					Location e_1 = target.getLocation();
					e_1.add(1, 0, 0); e_1.getBlock().setType(Material.BEDROCK);
					Location e_2 = target.getLocation();
					e_2.add(1, 1, 0); e_2.getBlock().setType(Material.BEDROCK);
					
					// WEST
					Location w_1 = target.getLocation();
					w_1.add(-1, 0, 0); w_1.getBlock().setType(Material.BEDROCK);
					Location w_2 = target.getLocation();
					w_2.add(-1, 1, 0); w_2.getBlock().setType(Material.BEDROCK);
					
					target.teleport(loc);
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}
			}
			
			// TRAPCHEST
			if (args[0].equalsIgnoreCase("trapchest")) {
				
				if(sender.hasPermission(main.getConfig().getString("perm.trapchest"))) {
					
					Location loc = target.getLocation();
					
                    // Offsets in [1, 6) on x and z put the chest between one and six blocks from
                    // the target; e.g. 0.2 and 0.8 give offsets 2.0 and 5.0.
                    double CO1 = (Math.random() * 5) + 1;
                    double CO2 = (Math.random() * 5) + 1;
					
                    // loc is changed in place by every add below, so each later offset is relative
                    // to the previous step, not to the target.
                    loc.add(CO1, 0, CO2); loc.getBlock().setType(Material.TRAPPED_CHEST); // 1
                    
                    loc.add(0, -1, 1); Block copy = loc.getBlock(); // 2 SOUTH
                     
                    loc.add(0, -1, -1); loc.getBlock().setType(copy.getType()); // 2
                    
                    // From here TNT fills a column of four blocks, from two to five below the
                    // chest's level, with each add moving one block further down.
                    loc.add(0, 0, 0); loc.getBlock().setType(Material.TNT); // 3
                    
                    loc.add(0, -1, 0); loc.getBlock().setType(Material.TNT); // 4
                    
                    loc.add(0, -1, 0); loc.getBlock().setType(Material.TNT); // 5
                    
                    loc.add(0, -1, 0); loc.getBlock().setType(Material.TNT); // 6
                    
					
					player.sendMessage(main.getConfig().getString("prefix").replace("&", "§") + " §aSanction applied on §c" + target.getName());
				}
				else {
					player.sendMessage(main.getConfig().getString("nopermission").replace("{prefix}", main.getConfig().getString("prefix")).replace("&", "§"));
				}			
			}
			
		}
		// Every path returns false, including after an effect has been applied.
		return false;
	}
	
}
