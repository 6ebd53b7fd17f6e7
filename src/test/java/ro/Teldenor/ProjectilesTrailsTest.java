/*
 * Drives the plug-in end to end through StandInServer, which takes console-style lines such as
 * join, run, click, shoot, tick and rightclick and prints what followed from them. Before each
 * test a new server is built over a fresh temporary folder and the plug-in is loaded from the
 * compiled classes, so each test starts from a newly written default config. play clears the
 * captured output before each batch of lines, so every assertion sees only that batch's
 * transcript. Most scenarios run once for arrows and once for snowballs, and trail choices are
 * checked directly in the plug-in's static maps.
 */
package ro.Teldenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.function.IntUnaryOperator;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import ro.Teldenor.ArrowTrails.ArrowTrails;
import ro.Teldenor.menu.ArrowTrailsMenu;
import ro.Teldenor.menu.SnowballTrailsMenu;
import standin.StandInServer;

/**
 * Each job played through the stand-in server, which loads the plug-in from target/classes as it
 * loads a jar, and what the plug-in sent back.
 */
class ProjectilesTrailsTest {

	/**
	 * Root folder of the server; the plug-in's config is written under plugins/ProjectilesTrails
	 * in it.
	 */
	@TempDir
	File dir;

	/**
	 * Collects everything the server prints; the UTF-8 PrintStream keeps § and the arrow symbols
	 * in stand names as written.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private JavaPlugin plugin;

	/**
	 * Runs before each test; the first test also calls it again to restart over the same folder
	 * and its edited config.
	 */
	@BeforeEach
	void start() throws Exception {
		server = new StandInServer(dir, new PrintStream(out, true, "UTF-8"));
		plugin = server.load(new File("target/classes"));
	}

	/** Performs the console lines and gives back what the server printed meanwhile. */
	private String play(String... lines) {
		out.reset();
		for (String line : lines) {
			server.perform(line);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Counts occurrences: limit -1 keeps trailing empty pieces, so "x;x;" split on ";" gives three
	 * pieces and a count of 2, and Pattern.quote makes the dots in part match literally.
	 */
	private static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}

	/**
	 * Any type other than "arrow" gives the snowball map.
	 */
	private static HashMap<Player, String> trailsOf(String type) {
		return type.equals("arrow") ? ArrowTrails.arrowTrailsByPlayer : ArrowTrails.snowballTrailsByPlayer;
	}

	/**
	 * The file read here was written when start() loaded the plug-in before this test.
	 */
	@Test
	void firstStartWritesTheDefaultsAndASecondKeepsTheEditedFile() throws Exception {
		File file = new File(dir, "plugins/ProjectilesTrails/config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		assertEquals("&cYou don't have permission for this trail.", config.getString("NoPermissionsTrails"));
		assertEquals("&cYou don't have permission to use this command.", config.getString("NoPermissionsCommands"));
		assertTrue(config.getBoolean("ParticlesOnGround"));
		assertEquals("&7↣   ArrowTrails   ↢", config.getString("ArrowStand.Name"));
		assertEquals("&7↣   SnowballTrails   ↢", config.getString("SnowBallStand.Name"));
		assertEquals("MHF_Villager", config.getString("ArrowStand.SkinHelmet"));
		assertEquals("MHF_Villager", config.getString("SnowBallStand.SkinHelmet"));
		assertEquals(8, config.getConfigurationSection("ArrowTrails").getKeys(false).size());
		assertEquals(8, config.getConfigurationSection("SnowballTrails").getKeys(false).size());

		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// (?s) lets .*? cross lines and the lookahead stops before ColoredClay, so the whole
		// Asteroid entry goes; replaceFirst removes only the first one, under ArrowTrails, as the
		// checks after the restart show.
		Files.write(file.toPath(), text.replaceFirst("(?s)  Asteroid:.*?(?=  ColoredClay:)", "").getBytes(StandardCharsets.UTF_8));
		// A second start over the same folder must keep the edited file instead of adding the
		// deleted default back.
		start();
		config = YamlConfiguration.loadConfiguration(file);
		assertEquals(7, config.getConfigurationSection("ArrowTrails").getKeys(false).size());
		assertFalse(config.getConfigurationSection("ArrowTrails").getKeys(false).contains("Asteroid"));
		assertTrue(config.getConfigurationSection("SnowballTrails").getKeys(false).contains("Asteroid"));
	}

	@Test
	void helpPageForPlayersAndRefusalForTheConsole() {
		play("join Steve");
		for (String command : Arrays.asList("projectilestrails", "pt", "pt help")) {
			String help = play("run Steve " + command);
			assertTrue(help.contains("ProjectilesTrails §"), help);
			// The version comes from the plug-in description, so this holds for whatever version
			// is built.
			assertTrue(help.contains(plugin.getDescription().getVersion() + "§a By Corvin"), help);
			assertTrue(help.contains("to Steve: §a/projectilestrails armorstand <arrow/snowball>"), help);
			assertTrue(help.contains("to Steve: §a/projectilestrails help or /pt help: Displays this page."), help);
		}
		// The console gets only the refusal line, with no help page.
		assertEquals("to console: §cThis command can't be run by console.\n", play("run console pt help"));
	}

	@ParameterizedTest
	@CsvSource({"arrow, arrowtrails, Arrow Trails", "snowball, snowballtrails, Snowball Trails"})
	void menuOpensWithEachTrailInConfigOrder(String type, String prefix, String title) {
		// Steve holds only this type's gui permission, Alex none.
		play("join Steve " + prefix + ".gui", "join Alex");
		String menu = play("run Steve pt gui " + type);
		// Eight trails fit one row, so the menu has 9 slots, filled in the order the config lists
		// the trails.
		assertTrue(menu.startsWith("Steve opens \"§6" + title + "\" (9 slots)\n"
				+ "  slot 0: BEDROCK:0 \"§aAsteroid Trail\"\n"
				+ "  slot 1: STAINED_CLAY:0 \"§aColored Cly Trail\"\n"
				+ "  slot 2: EMERALD:0 \"§aHoard Trail\"\n"
				+ "  slot 3: WOOL:14 \"§aRainbow Trail\"\n"), menu);
		assertEquals(8, count(menu, "  slot "));
		assertEquals("to Alex: §cYou don't have permission to use this command.\n", play("run Alex pt gui " + type));
		// Without a type, the gui subcommand prints its usage line.
		assertEquals("to Steve: §a/projectilestrails gui <arrow/snowball> or /pt gui <arrow/snowball>: Opens the gui.\n",
				play("run Steve pt gui"));
	}

	@ParameterizedTest
	@CsvSource({"arrow, arrowtrails, ArrowTrails, Arrow Trails", "snowball, snowballtrails, SnowballTrails, Snowball Trails"})
	void pickingATrailStoresItForThatProjectileOnly(String type, String prefix, String root, String title) {
		// Steve may open the menu and pick Asteroid; Alex may only open it.
		play("join Steve " + prefix + ".gui " + prefix + ".asteroid", "join Alex " + prefix + ".gui");
		Player steve = server.getPlayer("Steve");
		// Slot 8 of the 9 is empty: the transcript ends with the last item line and the click is
		// not cancelled.
		String emptySlot = play("run Steve pt gui " + type, "click Steve 8");
		assertTrue(emptySlot.endsWith("\"§aDiamondBlock Trail\"\nInventoryClickEvent not cancelled\n"), emptySlot);
		// The bow in the player's first hotbar slot, below the menu.
		assertEquals("InventoryClickEvent not cancelled\n", play("click Steve 36"));
		assertFalse(trailsOf(type).containsKey(steve));

		// The other menu's listener sees another title and leaves the click alone.
		assertEquals("to Steve: §aYou picked up Asteroid.\nSteve closes \"§6" + title + "\"\nInventoryClickEvent cancelled\n",
				play("click Steve 0"));
		// The pick is stored under the trail's config key, and only this type's map changes.
		assertEquals("Asteroid", trailsOf(type).get(steve));
		assertFalse(trailsOf(type.equals("arrow") ? "snowball" : "arrow").containsKey(steve));

		// Alex has the gui permission but not the asteroid one, so the menu closes with the trail
		// refusal and nothing is stored.
		assertTrue(play("run Alex pt gui " + type, "click Alex 0")
				.endsWith("to Alex: §cYou don't have permission for this trail.\nAlex closes \"§6" + title + "\"\nInventoryClickEvent cancelled\n"));
		assertFalse(trailsOf(type).containsKey(server.getPlayer("Alex")));

		// LAVA is not an Effect constant, so particleExists fails for it and the whole trail is
		// refused although CRIT exists.
		plugin.getConfig().set(root + ".Asteroid.Particles", Arrays.asList("CRIT,0,0,0,0,0,0,1,1", "LAVA,0,0,0,0,0,0,1,1"));
		// Clears the earlier pick so the next check proves the refused pick stored nothing.
		trailsOf(type).remove(steve);
		assertTrue(play("run Steve pt gui " + type, "click Steve 0")
				.endsWith("to Steve: §aSome particles don't exist.\nSteve closes \"§6" + title + "\"\nInventoryClickEvent cancelled\n"));
		assertFalse(trailsOf(type).containsKey(steve));
	}

	@ParameterizedTest
	@CsvSource({"arrow, shoot, arrowtrails, ArrowTrails", "snowball, throw, snowballtrails, SnowballTrails"})
	void trailIsDrawnAtTheProjectileEachTickUntilItStops(String type, String launch, String prefix, String root) {
		// For ITEM_CRACK the material WOOL gives id 35 and 14 the data, and the radius 2.2 becomes
		// 2 through the int cast in ParticleEffect.display.
		plugin.getConfig().set(root + ".Asteroid.Particles",
				Arrays.asList("FLAME,1,2,0.1F,0.2F,0.3F,0.5F,7,16", "ITEM_CRACK,WOOL,14,1.0F,0.0F,0.1F,2.0F,20,2.2F"));
		play("join Steve " + prefix + ".gui " + prefix + ".asteroid", "join Alex", "run Steve pt gui " + type, "click Steve 0");
		// Two ticks draw each of the two particles twice at the projectile's spot.
		String flight = play(launch + " Steve", "tick 2");
		assertEquals(2, count(flight, "effect FLAME id 1 data 2 offset 0.1 0.2 0.3 speed 0.5 count 7 radius 16 at 0.5,64.0,0.5\n"), flight);
		assertEquals(2, count(flight, "effect ITEM_BREAK id 35 data 14 offset 1.0 0.0 0.1 speed 2.0 count 20 radius 2 at 0.5,64.0,0.5\n"), flight);
		// Projectile 1 lands; with ParticlesOnGround true it still gets both particles, and once
		// removed it gets none.
		assertEquals(2, count(play("land 1", "tick 1"), "effect "));
		assertEquals(0, count(play("remove 1", "tick 1"), "effect "));

		// The setting is read while the server runs, so projectile 2 is checked without it.
		plugin.getConfig().set("ParticlesOnGround", false);
		assertEquals(2, count(play(launch + " Steve", "tick 1"), "effect "));
		assertEquals(0, count(play("land 2", "tick 1"), "effect "));

		// Neither Alex, who picked no trail, nor the launch line with no player name gets a trail.
		assertEquals(0, count(play(launch + " Alex", launch, "tick 3"), "effect "));
	}

	@ParameterizedTest
	@CsvSource({"arrow, ArrowTrails", "snowball, SnowballTrails"})
	void menuStandIsSpawnedWithItsNameAndHead(String type, String name) {
		// The permission prefix here is projectiletrails, without the s of the command name.
		play("join Steve projectiletrails.spawnarmorstand." + type, "join Alex");
		// Name and skin come from the ArrowStand or SnowBallStand defaults; SKULL_ITEM:3 is the
		// player head set in PluginHelper.spawnArmorStand.
		assertEquals("to Steve: §aAn armour stand has been spawned!\nspawned ARMOR_STAND #1 at 0.5,64.0,0.5 name \"§7↣   " + name
				+ "   ↢\" shown helmet SKULL_ITEM:3 owner MHF_Villager\n", play("run Steve pt armorstand " + type));
		assertEquals("to Alex: §cYou don't have permission to use this command.\n", play("run Alex pt armorstand " + type));
		assertEquals("to Steve: §a/projectilestrails armorstand <arrow/snowball>: Spawn an armorstand\n", play("run Steve pt armorstand"));
	}

	@ParameterizedTest
	@CsvSource({"arrow, Arrow Trails", "snowball, Snowball Trails"})
	void rightClickingAMenuStandOpensItsMenu(String type, String title) {
		play("join Steve projectiletrails.spawnarmorstand." + type, "run Steve pt armorstand " + type);
		String opened = play("rightclick Steve 1");
		assertTrue(opened.startsWith("Steve opens \"§6" + title + "\" (9 slots)\n"), opened);
		assertTrue(opened.endsWith("PlayerInteractAtEntityEvent cancelled\n"), opened);
		// A plain stand from the stand command, entity 2, is left alone; replaceFirst drops its
		// spawn line so only the event result is compared.
		assertEquals("PlayerInteractAtEntityEvent not cancelled\n", play("stand Steve", "rightclick Steve 2").replaceFirst("spawned .*\n", ""));
	}

	@Test
	void menuStandsResistPlayersWithoutDestroy() {
		// Steve spawns both menu stands, entities 1 and 2; only Alex holds
		// projectiletrails.destroy.
		play("join Steve projectiletrails.spawnarmorstand.arrow projectiletrails.spawnarmorstand.snowball",
				"join Alex projectiletrails.destroy", "run Steve pt armorstand arrow", "run Steve pt armorstand snowball");
		assertEquals("EntityDamageByEntityEvent cancelled\nEntityDamageByEntityEvent cancelled\n", play("hit Steve 1", "hit Steve 2"));
		assertEquals("EntityDamageByEntityEvent not cancelled\nEntityDamageByEntityEvent not cancelled\n", play("hit Alex 1", "hit Alex 2"));
	}

	@Test
	void guiSignsAreRestyledAndOpenTheirMenus() {
		play("join Steve projectilestrails.createsign", "join Alex");
		// Sign lines are separated by |; the tag is matched regardless of case and rewritten in
		// green, lines two and three are replaced and the fourth is kept.
		assertTrue(play("sign Steve [arrowgui]|||4th").contains("sign #1: \"§a[ArrowGUI]\" | \"§aClick here to\" | \"§aopen inventory!\" | \"4th\"\n"));
		assertTrue(play("sign Steve [SnowBallGUI]").contains("sign #2: \"§a[SnowBallGUI]\" | \"§aClick here to\" | \"§aopen inventory!\" | \"\"\n"));
		// Without projectilestrails.createsign the sign keeps its plain text.
		assertTrue(play("sign Alex [ArrowGUI]").contains("sign #3: \"[ArrowGUI]\" | \"\" | \"\" | \"\"\n"));
		// Opening needs no permission: Alex opens both signs that Steve restyled.
		assertTrue(play("rightclick Alex 1").startsWith("Alex opens \"§6Arrow Trails\""));
		assertTrue(play("rightclick Alex 2").startsWith("Alex opens \"§6Snowball Trails\""));
		// Alex's own unstyled sign opens nothing and prints nothing.
		assertEquals("", play("rightclick Alex 3"));
	}

	@Test
	void quittingForgetsBothTrailChoices() {
		play("join Steve arrowtrails.gui arrowtrails.asteroid snowballtrails.gui snowballtrails.asteroid",
				"run Steve pt gui arrow", "click Steve 0", "run Steve pt gui snowball", "click Steve 0");
		Player steve = server.getPlayer("Steve");
		assertTrue(ArrowTrails.arrowTrailsByPlayer.containsKey(steve) && ArrowTrails.snowballTrailsByPlayer.containsKey(steve));
		play("quit Steve");
		assertFalse(ArrowTrails.arrowTrailsByPlayer.containsKey(steve) || ArrowTrails.snowballTrailsByPlayer.containsKey(steve));
	}

	/**
	 * Sizes round up to whole rows of nine within 9 to 54: 10 gives 18, 0 gives 9 and 60 is held
	 * at 54.
	 */
	@Test
	void menuSizeIsWholeRowsOfNineFromOneRowToFiftyFourSlots() {
		for (IntUnaryOperator size : Arrays.<IntUnaryOperator>asList(ArrowTrailsMenu::getInventorySize, SnowballTrailsMenu::getInventorySize)) {
			assertEquals(9, size.applyAsInt(0));
			assertEquals(9, size.applyAsInt(9));
			assertEquals(18, size.applyAsInt(10));
			assertEquals(54, size.applyAsInt(54));
			assertEquals(54, size.applyAsInt(60));
		}
	}

	@ParameterizedTest
	@CsvSource({"arrow, arrowtrails, ArrowTrails", "snowball, snowballtrails, SnowballTrails"})
	void aTrailWhosePermissionIsNotEnabledNeedsNone(String type, String prefix, String root) {
		// With the trail's permission switch off, Hoard, in slot 2, is open to anyone who can open
		// the menu.
		plugin.getConfig().set(root + ".Hoard.Permission.Enable", false);
		play("join Alex " + prefix + ".gui");
		assertTrue(play("run Alex pt gui " + type, "click Alex 2").contains("to Alex: §aYou picked up Hoard.\n"));
	}
}
