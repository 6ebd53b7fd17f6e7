/*
 * Bukkit plugin entry point that prepares shared state, configuration and event handling when the
 * server enables the plugin. onEnable first publishes the plugin object through a static field,
 * then binds the "projectilestrails" command. If config.yml does not exist yet, it registers a
 * full set of default values: messages, armor stand settings, and one entry per trail under both
 * "ArrowTrails" and "SnowballTrails". It then copies those defaults into the live config, writes
 * it to disk and registers eight listener objects. The two static maps record each player's chosen
 * trail key for arrows and for snowballs, and every class sees the same entries.
 */
package ro.Teldenor.ArrowTrails;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import ro.Teldenor.listener.ArmorStandDamageListener;
import ro.Teldenor.listener.ArmorStandInteractListener;
import ro.Teldenor.listener.ArrowLaunchListener;
import ro.Teldenor.listener.ArrowTrailsClickListener;
import ro.Teldenor.listener.PlayerQuitTrailListener;
import ro.Teldenor.listener.SignListener;
import ro.Teldenor.listener.SnowballLaunchListener;
import ro.Teldenor.listener.SnowballTrailsClickListener;

public class ArrowTrails extends JavaPlugin implements Listener {

	/**
	 * Stays null until onEnable runs, so any code reading it must run after the plugin has been
	 * enabled.
	 */
	public static ArrowTrails instance;

	/**
	 * Each player's chosen trail key. Because the maps are static, every listener shares the same
	 * contents.
	 */
	public static HashMap<Player, String> arrowTrailsByPlayer = new HashMap<>();
	/**
	 * Snowball counterpart of the arrow map above; keys are Player objects. HashMap has no
	 * synchronization, so both maps should only be read and written from the server's main thread.
	 */
	public static HashMap<Player, String> snowballTrailsByPlayer = new HashMap<>();

	@Override
	public void onEnable() {
		// Assigned before the command executor and listeners are created, so code run by those
		// objects can already reach the plugin through this field.
		ArrowTrails.instance = this;
		// The command must be declared in the plugin's plugin.yml; otherwise getCommand returns
		// null, this call throws, and enabling stops before any listener is registered.
		getCommand("projectilestrails").setExecutor(new TrailsCommand());
		// The existence check runs before anything is saved, so it reflects whether a config file
		// was already on disk when the server started.
		File file = new File(getDataFolder(), "config.yml");
		// Defaults are registered only on a first run; when a file already exists none are added,
		// and copyDefaults below has nothing new to merge into it.
		if (!file.exists()) {
			// Message texts are stored raw with '&' color codes, for example "&c" at the start of
			// the permission message.
			getConfig().addDefault("NoPermissionsTrails", "&cYou don't have permission for this trail.");
			getConfig().addDefault("NoPermissionsCommands", "&cYou don't have permission to use this command.");
			getConfig().addDefault("OpenMSG", "&aOpen trails menu");
			getConfig().addDefault("NoTrailMessage", "&cYou don't have any trail active.");
			getConfig().addDefault("AlreadySet", "&cThis trail is already set.");
			getConfig().addDefault("ClearMessage", "&aThe trails has been clear.");
			// Stored as a boolean rather than a string, so readers can fetch it with getBoolean.
			getConfig().addDefault("ParticlesOnGround", true);
			// The two armor stand sections, "ArrowStand" and "SnowBallStand", each hold a display
			// name and a player name used for the helmet skin.
			getConfig().addDefault("ArrowStand.Name", "&7↣   ArrowTrails   ↢");
			getConfig().addDefault("ArrowStand.SkinHelmet", "MHF_Villager");
			getConfig().addDefault("SnowBallStand.Name", "&7↣   SnowballTrails   ↢");
			getConfig().addDefault("SnowBallStand.SkinHelmet", "MHF_Villager");
			// Each particle entry is one comma-separated string with nine fields: a particle name,
			// a material name or 0, a data value, four float values, an integer and a final
			// number. Entries such as "CRIT,0,0,..." use 0 for both the material and the data
			// fields.
			List<String> displayAsteroid = new ArrayList<>();
			displayAsteroid.add("CRIT,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			displayAsteroid.add("LAVA_POP,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			// Every trail follows the same key layout under its section, here
			// "ArrowTrails.Asteroid": MaterialDisplay (Material, Data, Name), Permission (Enable,
			// Permission), Particles and MessageOnPick. Renaming any of these keys changes the
			// paths readers must use.
			getConfig().addDefault("ArrowTrails.Asteroid.MaterialDisplay.Material", "BEDROCK");
			getConfig().addDefault("ArrowTrails.Asteroid.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.Asteroid.MaterialDisplay.Name", "&aAsteroid Trail");
			getConfig().addDefault("ArrowTrails.Asteroid.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.Asteroid.Permission.Permission", "arrowtrails.asteroid");
			getConfig().addDefault("ArrowTrails.Asteroid.Particles", displayAsteroid);
			// The message keeps the literal "<trail>" token in the stored text.
			getConfig().addDefault("ArrowTrails.Asteroid.MessageOnPick", "&aYou picked up <trail>.");

			// The four clay entries differ only in the third field, the data value: 14, 1, 4 and
			// 10.
			List<String> displayClay = new ArrayList<>();
			displayClay.add("ITEM_CRACK,STAINED_CLAY,14,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			displayClay.add("ITEM_CRACK,STAINED_CLAY,1,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			displayClay.add("ITEM_CRACK,STAINED_CLAY,4,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			displayClay.add("ITEM_CRACK,STAINED_CLAY,10,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			// The display item uses the same STAINED_CLAY material with data 0, independent of the
			// data values in the particle entries.
			getConfig().addDefault("ArrowTrails.ColoredClay.MaterialDisplay.Material", "STAINED_CLAY");
			getConfig().addDefault("ArrowTrails.ColoredClay.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.ColoredClay.MaterialDisplay.Name", "&aColored Cly Trail");
			getConfig().addDefault("ArrowTrails.ColoredClay.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.ColoredClay.Permission.Permission", "arrowtrails.coloredclay");
			getConfig().addDefault("ArrowTrails.ColoredClay.Particles", displayClay);
			getConfig().addDefault("ArrowTrails.ColoredClay.MessageOnPick", "&aYou picked up <trail>.");

			// Same field layout as the clay trail, but each entry names a different item material:
			// DIAMOND, EMERALD, GOLD_INGOT and IRON_INGOT.
			List<String> hoard = new ArrayList<>();
			hoard.add("ITEM_CRACK,DIAMOND,14,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			hoard.add("ITEM_CRACK,EMERALD,1,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			hoard.add("ITEM_CRACK,GOLD_INGOT,4,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			hoard.add("ITEM_CRACK,IRON_INGOT,10,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			getConfig().addDefault("ArrowTrails.Hoard.MaterialDisplay.Material", "EMERALD");
			getConfig().addDefault("ArrowTrails.Hoard.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.Hoard.MaterialDisplay.Name", "&aHoard Trail");
			getConfig().addDefault("ArrowTrails.Hoard.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.Hoard.Permission.Permission", "arrowtrails.hoard");
			getConfig().addDefault("ArrowTrails.Hoard.Particles", hoard);
			getConfig().addDefault("ArrowTrails.Hoard.MessageOnPick", "&aYou picked up <trail>.");

			// Five WOOL entries that differ only in data value (5, 4, 14, 11, 3). They share the
			// same float, count and final-number fields.
			List<String> rainbow = new ArrayList<>();
			rainbow.add("ITEM_CRACK,WOOL,5,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbow.add("ITEM_CRACK,WOOL,4,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbow.add("ITEM_CRACK,WOOL,14,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbow.add("ITEM_CRACK,WOOL,11,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbow.add("ITEM_CRACK,WOOL,3,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			getConfig().addDefault("ArrowTrails.Rainbow.MaterialDisplay.Material", "WOOL");
			// Unlike most trails, the display data is 14 rather than 0, so the menu item uses that
			// wool variant.
			getConfig().addDefault("ArrowTrails.Rainbow.MaterialDisplay.Data", 14);
			getConfig().addDefault("ArrowTrails.Rainbow.MaterialDisplay.Name", "&aRainbow Trail");
			getConfig().addDefault("ArrowTrails.Rainbow.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.Rainbow.Permission.Permission", "arrowtrails.rainbow");
			getConfig().addDefault("ArrowTrails.Rainbow.Particles", rainbow);
			getConfig().addDefault("ArrowTrails.Rainbow.MessageOnPick", "&aYou picked up <trail>.");

			// A single-entry list is enough; the Particles key still holds a list, so readers can
			// treat every trail the same way.
			List<String> spell = new ArrayList<>();
			spell.add("SPELL,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			getConfig().addDefault("ArrowTrails.Spell.MaterialDisplay.Material", "EMERALD_ORE");
			getConfig().addDefault("ArrowTrails.Spell.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.Spell.MaterialDisplay.Name", "&aSpell Trail");
			getConfig().addDefault("ArrowTrails.Spell.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.Spell.Permission.Permission", "arrowtrails.spell");
			getConfig().addDefault("ArrowTrails.Spell.Particles", spell);
			getConfig().addDefault("ArrowTrails.Spell.MessageOnPick", "&aYou picked up <trail>.");

			// Two particle kinds, PARTICLE_SMOKE and FLAME, are listed for one trail, following
			// the asteroid's pattern of combining entries.
			List<String> realisticFlame = new ArrayList<>();
			realisticFlame.add("PARTICLE_SMOKE,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			realisticFlame.add("FLAME,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			getConfig().addDefault("ArrowTrails.RealisticFlame.MaterialDisplay.Material", "LAVA_BUCKET");
			getConfig().addDefault("ArrowTrails.RealisticFlame.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.RealisticFlame.MaterialDisplay.Name", "&aRealisticFlame Trail");
			getConfig().addDefault("ArrowTrails.RealisticFlame.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.RealisticFlame.Permission.Permission", "arrowtrails.realisticflame");
			getConfig().addDefault("ArrowTrails.RealisticFlame.Particles", realisticFlame);
			getConfig().addDefault("ArrowTrails.RealisticFlame.MessageOnPick", "&aYou picked up <trail>.");

			// The food entries all use data value 0 and only change the item material.
			List<String> food = new ArrayList<>();
			food.add("ITEM_CRACK,GRILLED_PORK,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			food.add("ITEM_CRACK,COOKED_BEEF,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			food.add("ITEM_CRACK,COOKED_MUTTON,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			food.add("ITEM_CRACK,COOKED_RABBIT,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			food.add("ITEM_CRACK,COOKED_RABBIT,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			getConfig().addDefault("ArrowTrails.Food.MaterialDisplay.Material", "GRILLED_PORK");
			getConfig().addDefault("ArrowTrails.Food.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.Food.MaterialDisplay.Name", "&aFood Trail");
			getConfig().addDefault("ArrowTrails.Food.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.Food.Permission.Permission", "arrowtrails.food");
			getConfig().addDefault("ArrowTrails.Food.Particles", food);
			getConfig().addDefault("ArrowTrails.Food.MessageOnPick", "&aYou picked up <trail>.");

			// One ITEM_CRACK entry with DIAMOND_BLOCK; the display material matches the particle
			// material.
			List<String> diamondBlock = new ArrayList<>();
			diamondBlock.add("ITEM_CRACK,DIAMOND_BLOCK,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			getConfig().addDefault("ArrowTrails.DiamondBlock.MaterialDisplay.Material", "DIAMOND_BLOCK");
			getConfig().addDefault("ArrowTrails.DiamondBlock.MaterialDisplay.Data", 0);
			getConfig().addDefault("ArrowTrails.DiamondBlock.MaterialDisplay.Name", "&aDiamondBlock Trail");
			getConfig().addDefault("ArrowTrails.DiamondBlock.Permission.Enable", true);
			getConfig().addDefault("ArrowTrails.DiamondBlock.Permission.Permission", "arrowtrails.diamondblock");
			getConfig().addDefault("ArrowTrails.DiamondBlock.Particles", diamondBlock);
			getConfig().addDefault("ArrowTrails.DiamondBlock.MessageOnPick", "&aYou picked up <trail>.");

			// The snowball section repeats the arrow trails under the "SnowballTrails" root, with
			// its own list objects and "snowballtrails." permission nodes. Either side's defaults
			// can be edited without touching the other.
			List<String> displayAsteroidS = new ArrayList<>();
			displayAsteroidS.add("CRIT,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			displayAsteroidS.add("LAVA_POP,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			getConfig().addDefault("SnowballTrails.Asteroid.MaterialDisplay.Material", "BEDROCK");
			getConfig().addDefault("SnowballTrails.Asteroid.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.Asteroid.MaterialDisplay.Name", "&aAsteroid Trail");
			getConfig().addDefault("SnowballTrails.Asteroid.Permission.Enable", true);
			// Permission nodes differ from the arrow ones only by their prefix, e.g.
			// "snowballtrails.asteroid" versus "arrowtrails.asteroid".
			getConfig().addDefault("SnowballTrails.Asteroid.Permission.Permission", "snowballtrails.asteroid");
			getConfig().addDefault("SnowballTrails.Asteroid.Particles", displayAsteroidS);
			getConfig().addDefault("SnowballTrails.Asteroid.MessageOnPick", "&aYou picked up <trail>.");

			List<String> displayClayS = new ArrayList<>();
			displayClayS.add("ITEM_CRACK,STAINED_CLAY,14,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			displayClayS.add("ITEM_CRACK,STAINED_CLAY,1,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			displayClayS.add("ITEM_CRACK,STAINED_CLAY,4,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			displayClayS.add("ITEM_CRACK,STAINED_CLAY,10,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			getConfig().addDefault("SnowballTrails.ColoredClay.MaterialDisplay.Material", "STAINED_CLAY");
			getConfig().addDefault("SnowballTrails.ColoredClay.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.ColoredClay.MaterialDisplay.Name", "&aColored Cly Trail");
			getConfig().addDefault("SnowballTrails.ColoredClay.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.ColoredClay.Permission.Permission", "snowballtrails.coloredclay");
			getConfig().addDefault("SnowballTrails.ColoredClay.Particles", displayClayS);
			getConfig().addDefault("SnowballTrails.ColoredClay.MessageOnPick", "&aYou picked up <trail>.");

			List<String> hoardS = new ArrayList<>();
			hoardS.add("ITEM_CRACK,DIAMOND,14,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			hoardS.add("ITEM_CRACK,EMERALD,1,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			hoardS.add("ITEM_CRACK,GOLD_INGOT,4,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			hoardS.add("ITEM_CRACK,IRON_INGOT,10,1.0F,0.0F,0.1F,2.0F,20,2.2F");
			getConfig().addDefault("SnowballTrails.Hoard.MaterialDisplay.Material", "EMERALD");
			getConfig().addDefault("SnowballTrails.Hoard.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.Hoard.MaterialDisplay.Name", "&aHoard Trail");
			getConfig().addDefault("SnowballTrails.Hoard.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.Hoard.Permission.Permission", "snowballtrails.hoard");
			getConfig().addDefault("SnowballTrails.Hoard.Particles", hoardS);
			getConfig().addDefault("SnowballTrails.Hoard.MessageOnPick", "&aYou picked up <trail>.");

			List<String> rainbowS = new ArrayList<>();
			rainbowS.add("ITEM_CRACK,WOOL,5,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbowS.add("ITEM_CRACK,WOOL,4,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbowS.add("ITEM_CRACK,WOOL,14,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbowS.add("ITEM_CRACK,WOOL,11,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			rainbowS.add("ITEM_CRACK,WOOL,3,0.0F,0.0F,0.1F,0.1F,20,1000.0");
			getConfig().addDefault("SnowballTrails.Rainbow.MaterialDisplay.Material", "WOOL");
			// Display data 14 mirrors the arrow rainbow entry.
			getConfig().addDefault("SnowballTrails.Rainbow.MaterialDisplay.Data", 14);
			getConfig().addDefault("SnowballTrails.Rainbow.MaterialDisplay.Name", "&aRainbow Trail");
			getConfig().addDefault("SnowballTrails.Rainbow.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.Rainbow.Permission.Permission", "snowballtrails.rainbow");
			getConfig().addDefault("SnowballTrails.Rainbow.Particles", rainbowS);
			getConfig().addDefault("SnowballTrails.Rainbow.MessageOnPick", "&aYou picked up <trail>.");

			List<String> spellS = new ArrayList<>();
			spellS.add("SPELL,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			getConfig().addDefault("SnowballTrails.Spell.MaterialDisplay.Material", "EMERALD_ORE");
			getConfig().addDefault("SnowballTrails.Spell.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.Spell.MaterialDisplay.Name", "&aSpell Trail");
			getConfig().addDefault("SnowballTrails.Spell.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.Spell.Permission.Permission", "snowballtrails.spell");
			getConfig().addDefault("SnowballTrails.Spell.Particles", spellS);
			getConfig().addDefault("SnowballTrails.Spell.MessageOnPick", "&aYou picked up <trail>.");

			List<String> realisticFlameS = new ArrayList<>();
			realisticFlameS.add("PARTICLE_SMOKE,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			realisticFlameS.add("FLAME,0,0,0.0F,0.0F,0.0F,0.0F,10,1000");
			getConfig().addDefault("SnowballTrails.RealisticFlame.MaterialDisplay.Material", "LAVA_BUCKET");
			getConfig().addDefault("SnowballTrails.RealisticFlame.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.RealisticFlame.MaterialDisplay.Name", "&aRealisticFlame Trail");
			getConfig().addDefault("SnowballTrails.RealisticFlame.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.RealisticFlame.Permission.Permission", "snowballtrails.realisticflame");
			getConfig().addDefault("SnowballTrails.RealisticFlame.Particles", realisticFlameS);
			getConfig().addDefault("SnowballTrails.RealisticFlame.MessageOnPick", "&aYou picked up <trail>.");

			List<String> foodS = new ArrayList<>();
			foodS.add("ITEM_CRACK,GRILLED_PORK,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			foodS.add("ITEM_CRACK,COOKED_BEEF,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			foodS.add("ITEM_CRACK,COOKED_MUTTON,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			foodS.add("ITEM_CRACK,COOKED_RABBIT,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			foodS.add("ITEM_CRACK,COOKED_RABBIT,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			getConfig().addDefault("SnowballTrails.Food.MaterialDisplay.Material", "GRILLED_PORK");
			getConfig().addDefault("SnowballTrails.Food.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.Food.MaterialDisplay.Name", "&aFood Trail");
			getConfig().addDefault("SnowballTrails.Food.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.Food.Permission.Permission", "snowballtrails.food");
			getConfig().addDefault("SnowballTrails.Food.Particles", foodS);
			getConfig().addDefault("SnowballTrails.Food.MessageOnPick", "&aYou picked up <trail>.");

			List<String> diamondBlockS = new ArrayList<>();
			diamondBlockS.add("ITEM_CRACK,DIAMOND_BLOCK,0,0.0F,0.0F,0.0F,0.2F,20,1000.0");
			getConfig().addDefault("SnowballTrails.DiamondBlock.MaterialDisplay.Material", "DIAMOND_BLOCK");
			getConfig().addDefault("SnowballTrails.DiamondBlock.MaterialDisplay.Data", 0);
			getConfig().addDefault("SnowballTrails.DiamondBlock.MaterialDisplay.Name", "&aDiamondBlock Trail");
			getConfig().addDefault("SnowballTrails.DiamondBlock.Permission.Enable", true);
			getConfig().addDefault("SnowballTrails.DiamondBlock.Permission.Permission", "snowballtrails.diamondblock");
			getConfig().addDefault("SnowballTrails.DiamondBlock.Particles", diamondBlockS);
			getConfig().addDefault("SnowballTrails.DiamondBlock.MessageOnPick", "&aYou picked up <trail>.");
		}

		// Runs on every enable, after the defaults block, so that registered defaults become real
		// values in the config. Moving it before the addDefault calls would save a file without
		// them.
		getConfig().options().copyDefaults(true);
		// Writes the in-memory config to config.yml in the data folder, creating the file on a
		// first run; on later runs it rewrites the loaded values.
		saveConfig();

		// The parts are concatenated with no separating spaces, so the version number sits
		// directly between the two words.
		getLogger().info("ProjectilesTrails" + getDescription().getVersion() + "By Jordan");

		// Each listener is registered with this plugin as owner, so Bukkit unregisters its
		// handlers when the plugin is disabled. Registration happens last, after the static
		// instance is set and the config is saved, so handlers that fire immediately already see
		// both.
		getServer().getPluginManager().registerEvents(new ArrowTrailsClickListener(), this);
		getServer().getPluginManager().registerEvents(new ArrowLaunchListener(), this);
		getServer().getPluginManager().registerEvents(new ArmorStandDamageListener(), this);
		getServer().getPluginManager().registerEvents(new ArmorStandInteractListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerQuitTrailListener(), this);
		getServer().getPluginManager().registerEvents(new SignListener(), this);
		// Snowball listeners are registered after the arrow and shared ones; each class is
		// instantiated once here, and that one object receives all of its events.
		getServer().getPluginManager().registerEvents(new SnowballTrailsClickListener(), this);
		getServer().getPluginManager().registerEvents(new SnowballLaunchListener(), this);
	}
}
