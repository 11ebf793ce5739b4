package be.ixrano.fs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each use of /fs and each setting, through the plug-in as the stand-in server loads it
class FunnySanctionsTest {

	static final File CONFIG = new File("plugins/Funny-Sanctions/config.yml");
	static final String PREFIX = "[Al] §6[§eFunny-Sanctions§6] ";
	static final String APPLIED = PREFIX + "§aSanction applied on §cBob";
	static final String NOPERMISSION = PREFIX + "§cYou do not have permission!";

	@BeforeEach
	void enable() throws Exception {
		// With the file gone, enabling copies the bundled config.yml again, so edits from an
		// earlier test cannot leak in.
		CONFIG.delete();
		Bukkit.log.clear();
		// Each enable builds a new plug-in instance, so the config is read afresh rather than
		// taken from a cached copy.
		Server.enable();
		Server.type("join Bob");
	}

	List<String> type(String... lines) {
		Bukkit.log.clear();
		for (String line : lines) {
			Server.type(line);
		}
		// The list is copied because the next call clears Bukkit.log in place.
		return new ArrayList<>(Bukkit.log);
	}

	// Al, granted the node of perm.<node>, types each "/fs <args>"
	List<String> punish(String node, String... args) {
		type("join Al funnysanctions." + node);
		return type(Stream.of(args).map(a -> "Al /fs " + a).toArray(String[]::new));
	}

	@Test
	void enableCopiesConfigAndPrintsBanner() throws Exception {
		assertEquals(new String(Main.class.getResourceAsStream("/config.yml").readAllBytes(), "UTF-8"), Files.readString(CONFIG.toPath()));
		assertTrue(Bukkit.log.contains("[console] §a|                   §bFUNNY-SANCTIONS 1.0               §a|"));
		assertTrue(Bukkit.log.contains("[console] §a|                       §cBy Marlowe                    §a|"));
	}

	@Test
	void editedSettingsAreKeptAndUsed() throws Exception {
		// The edited file sets only prefix, nopermission and perm.help; "&" codes come out as "§"
		// and "{prefix}" is replaced by the prefix.
		String edited = "prefix: '&dFS'\nnopermission: '{prefix} &4no'\nperm: {help: my.help}\n";
		Files.writeString(CONFIG.toPath(), edited);
		Server.enable();
		// Al holds funnysanctions.help, but perm.help now names my.help, so help is refused with
		// the edited message.
		assertEquals(List.of("[Al] §dFS §aFunny-Sanctions §c1.0 §6by Marlowe ! §c(Is up to date?)", "[Al] §dFS §4no"), type("join Al funnysanctions.help", "Al /fs", "Al /fs help"));
		assertEquals(17, type("join Al my.help", "Al /fs help").size());
		// The file exists, so enabling leaves the edits untouched.
		assertEquals(edited, Files.readString(CONFIG.toPath()));
	}

	@Test
	void aboutShowsCredits() {
		// A bare "/fs", "about" and "credit" each give the same line, and Al holds no node here.
		assertEquals(Collections.nCopies(3, PREFIX + "§aFunny-Sanctions §c1.0 §6by Marlowe ! §c(Is up to date?)"), type("join Al", "Al /fs", "Al /fs about", "Al /fs credit"));
	}

	@Test
	void helpListsEffectsWithItsNodeOnly() {
		List<String> log = punish("help", "help", "list");
		assertEquals(16, log.stream().filter(l -> l.startsWith("[Al] §a/Fs ")).count());
		// Joining again replaces Al with a player that has no nodes.
		assertEquals(List.of(NOPERMISSION), type("join Al", "Al /fs help"));
	}

	@Test
	void consoleIsRefused() {
		// The stub console holds every permission, so this refusal comes from the sender not being
		// a player.
		assertEquals(List.of("[console] §cOnly players can use this command!"), type("console /fs bolt Bob"));
	}

	@Test
	void missingPlayerNameGivesSyntax() {
		assertEquals(List.of(PREFIX + "§cUsage: /fs <effect> <player>"), punish("bolt", "bolt"));
	}

	@Test
	void offlinePlayerIsMissing() {
		assertEquals(List.of(PREFIX + "§cThis player is not online!"), punish("bolt", "bolt Nobody"));
	}

	@Test
	void unknownEffectListsEffects() {
		assertEquals(List.of(PREFIX + "§cEffect not found! Effects: §6Bolt, Explosion, Rtp, Lava, Up, Archer, Jail, Trapchest"), punish("bolt", "dance Bob"));
	}

	@Test
	void boltStrikesTenTimes() {
		List<String> log = punish("bolt", "bolt Bob");
		// Bob stands at 0.5 64 0.5, so all ten strikes print at that spot.
		assertEquals(10, Collections.frequency(log, "lightning at 0.5 64.0 0.5"));
		assertEquals(List.of(APPLIED), log.subList(0, 1));
		List<Location> struck = new ArrayList<>();
		// Moving Bob into a world that records strikes instead of logging them checks that strikes
		// go to Bob's own world.
		Bukkit.getPlayer("Bob").teleport(new Location(new World() {
			public void strikeLightning(Location loc) {
				struck.add(loc);
			}
		}, 0.5, 64, 0.5));
		punish("bolt", "bolt Bob");
		assertEquals(10, struck.size());
	}

	@Test
	void explosionExplodesTenTimes() {
		List<String> log = punish("explosion", "explosion Bob", "explode Bob");
		assertEquals(20, Collections.frequency(log, "explosion of power 10.0 at 0.5 64.0 0.5"));
		// Two commands give 20 explosions plus one applied line each, 22 lines in all.
		assertEquals(22, log.size());
	}

	@Test
	void rtpTeleportsInRange() {
		for (int i = 0; i < 100; i++) {
			assertEquals(APPLIED, punish("rtp", (i % 2 == 0 ? "rtp" : "randomtp") + " Bob").get(1));
			Location to = Bukkit.getPlayer("Bob").getLocation();
			assertTrue(to.x >= 1 && to.x <= 100000 && to.y >= 1 && to.y <= 91 && to.z >= 1 && to.z <= 100000, to.toString());
		}
	}

	@Test
	void lavaUnderThePlayer() {
		// The block under Bob (y 64 - 1 = 63) turns to lava, then Bob drops one block onto it.
		assertEquals(List.of("LAVA at 0 63 0", "Bob teleported to 0.5 63.0 0.5", APPLIED), punish("lava", "lava Bob"));
	}

	@Test
	void upTeleportsHundredBlocksUp() {
		assertEquals(List.of("Bob teleported to 0.5 164.0 0.5", APPLIED), punish("up", "up Bob"));
	}

	@Test
	void archerSpawnsFourSkeletons() {
		// Each skeleton stands 4 blocks from Bob along x or z and one block higher: 0.5 - 4 = -3.5
		// and 0.5 + 4 = 4.5.
		assertEquals(List.of("SKELETON spawned at -3.5 65.0 0.5", "SKELETON spawned at 4.5 65.0 0.5", "SKELETON spawned at 0.5 65.0 4.5", "SKELETON spawned at 0.5 65.0 -3.5", APPLIED), punish("archer", "archer Bob"));
	}

	@Test
	void jailBuildsBedrockCage() {
		// Roof at y 66, floor at y 63, and walls two blocks high on all four sides of Bob's block
		// 0 64 0.
		List<String> cage = Stream.of("0 66 0", "0 63 0", "0 64 1", "0 65 1", "0 64 -1", "0 65 -1", "1 64 0", "1 65 0", "-1 64 0", "-1 65 0").map(b -> "BEDROCK at " + b).collect(Collectors.toList());
		cage.addAll(List.of("Bob teleported to 0.5 64.0 0.5", APPLIED));
		assertEquals(cage, punish("jail", "jail Bob"));
	}

	@Test
	void trapchestHasTntUnderIt() {
		// The chest spot is random, so the checks repeat 50 times.
		for (int i = 0; i < 50; i++) {
			List<String> log = punish("trapchest", "trapchest Bob");
			String[] chest = log.get(0).replace("TRAPPED_CHEST at ", "").split(" ");
			int x = Integer.parseInt(chest[0]), z = Integer.parseInt(chest[2]);
			// Chest x and z each lie 1 to 6 from Bob's block 0, at his height 64.
			assertTrue(x >= 1 && x <= 6 && chest[1].equals("64") && z >= 1 && z <= 6, log.get(0));
			List<String> tnt = Stream.of(62, 61, 60, 59).map(y -> "TNT at " + x + " " + y + " " + z).collect(Collectors.toList());
			assertEquals(tnt, log.stream().filter(l -> l.startsWith("TNT")).collect(Collectors.toList()));
			assertEquals(APPLIED, log.get(log.size() - 1));
		}
	}

	@Test
	void effectsWithoutTheirNodeDoNothing() {
		List<String> typed = Stream.of("bolt", "explosion", "rtp", "lava", "up", "archer", "jail", "trapchest").map(e -> "Al /fs " + e + " Bob").collect(Collectors.toList());
		typed.add(0, "join Al funnysanctions.help");
		// Al holds only the help node, so each of the eight effects yields just the refusal and no
		// effect output.
		assertEquals(Collections.nCopies(8, NOPERMISSION), type(typed.toArray(new String[0])));
	}
}
