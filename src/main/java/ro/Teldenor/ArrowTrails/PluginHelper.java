package ro.Teldenor.ArrowTrails;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Static helpers shared by the command, the listeners and the menus.
 */
public class PluginHelper {

	/**
	 * The enabled plugin, or null before onEnable has run.
	 */
	public static ArrowTrails getPlugin() {
		return ArrowTrails.instance;
	}

	/**
	 * Turns & colour codes into the server's § codes.
	 */
	public static String colorize(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * Matches the name exactly, as Effect.valueOf does when the trail is drawn.
	 */
	public static boolean particleExists(String name) {
		for (Effect effect : Effect.values()) {
			if (effect.name().equals(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Spawns a menu stand showing the colorized name and wearing the head of the given skin.
	 */
	public static void spawnArmorStand(Location location, String name, String skin) {
		ArmorStand stand = location.getWorld().spawn(location, ArmorStand.class);
		stand.setCustomName(colorize(name));
		stand.setCustomNameVisible(true);
		// Data value 3 is the player head, whose owner picks the skin.
		ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		SkullMeta meta = (SkullMeta) head.getItemMeta();
		meta.setOwner(skin);
		head.setItemMeta(meta);
		stand.setHelmet(head);
	}
}
