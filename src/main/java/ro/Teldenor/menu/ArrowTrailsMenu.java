/*
 * Builds the gold "Arrow Trails" chest menu from the ArrowTrails config section. Each key gets one
 * icon at the slot equal to its position in getKeys(false), made from its MaterialDisplay
 * Material, Data and Name. ArrowTrailsClickListener maps a clicked slot back to a key by that same
 * position. Each call builds a fresh inventory and also keeps it in the inventory field.
 */
package ro.Teldenor.menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ro.Teldenor.ArrowTrails.ArrowTrails;
import ro.Teldenor.ArrowTrails.ItemBuilder;
import ro.Teldenor.ArrowTrails.PluginHelper;

public class ArrowTrailsMenu implements Listener {

    public ArrowTrails plugin;
    public Inventory inventory;
    public Player player;

    public Inventory buildInventory() {
        // The size comes from the key count, and the title is what the click listener matches.
        inventory = Bukkit.createInventory(null, getInventorySize(PluginHelper.getPlugin().getConfig().getConfigurationSection("ArrowTrails").getKeys(false).size()), ChatColor.GOLD + "Arrow Trails");

        List<String> keysList = new ArrayList<>(PluginHelper.getPlugin().getConfig().getConfigurationSection("ArrowTrails").getKeys(false));

        for (int i = 0; i < keysList.size(); i++) {
            String key = keysList.get(i);

            ItemStack item = new ItemBuilder(Material.getMaterial(PluginHelper.getPlugin().getConfig().getString("ArrowTrails." + key + ".MaterialDisplay.Material")), 1, PluginHelper.getPlugin().getConfig().getInt("ArrowTrails." + key + ".MaterialDisplay.Data")).setName(PluginHelper.getPlugin().getConfig().getString("ArrowTrails." + key + ".MaterialDisplay.Name")).getItem();
            inventory.setItem(i, item);
        }

        return inventory;
    }

    // Rounds up to whole rows of 9, at most 6 rows.
    public static int getInventorySize(int itemCount) {
        if (itemCount <= 0) {
            return 9;
        } else {
            // For example, 0 keys gives 9 slots; 10 keys gives ceil(1.11) = 2 rows, or 18; 45 keys
            // gives 45; and 50 keys gives 6 rows, over 5, so 54.
            int size = (int) Math.ceil(itemCount / 9.0);

            if (size > 5) {
                return 54;
            } else {
                return size * 9;
            }
        }
    }
}
