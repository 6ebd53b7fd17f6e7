/*
 * Lays out one icon per key of the SnowballTrails config section in a gold "Snowball Trails"
 * inventory. Key i goes to slot i, so SnowballTrailsClickListener can turn a clicked slot back
 * into the key. Each icon takes its material, data value and name from the key's MaterialDisplay
 * entries.
 */
package ro.Teldenor.menu;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ro.Teldenor.ArrowTrails.ItemBuilder;
import ro.Teldenor.ArrowTrails.PluginHelper;

public class SnowballTrailsMenu  {

    public Inventory inventory;
    public Player player;

    public Inventory buildInventory() {
        inventory = Bukkit.createInventory(null, getInventorySize(PluginHelper.getPlugin().getConfig().getConfigurationSection("SnowballTrails").getKeys(false).size()), ChatColor.GOLD + "Snowball Trails");

        // The keys are fetched again in the same order as the size count above, and a key's
        // position in this list is its slot.
        List<String> keysList = new ArrayList<>(PluginHelper.getPlugin().getConfig().getConfigurationSection("SnowballTrails").getKeys(false));

        for (int i = 0; i < keysList.size(); i++) {
            String key = keysList.get(i);

            ItemStack item = new ItemBuilder(Material.getMaterial(PluginHelper.getPlugin().getConfig().getString("SnowballTrails." + key + ".MaterialDisplay.Material")), 1, PluginHelper.getPlugin().getConfig().getInt("SnowballTrails." + key + ".MaterialDisplay.Data")).setName(PluginHelper.getPlugin().getConfig().getString("SnowballTrails." + key + ".MaterialDisplay.Name")).getItem();
            inventory.setItem(i, item);
        }
        return inventory;
    }

    // Rounds up to whole rows of 9, at most 6 rows.
    public static int getInventorySize(int itemCount) {
        if (itemCount <= 0) {
            return 9;
        } else {
            // For example, 9 keys gives 1 row of 9; 19 keys gives ceil(2.11) = 3 rows, or 27; and
            // 60 keys gives 7 rows, which is capped at 54.
            int size = (int) Math.ceil(itemCount / 9.0);

            if (size > 5) {
                return 54;
            } else {
                return size * 9;
            }
        }
    }
}
