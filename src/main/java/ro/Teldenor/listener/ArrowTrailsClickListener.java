/*
 * Handles clicks in the gold "Arrow Trails" menu and stores the clicked trail as the player's
 * arrow trail. The clicked slot indexes the ArrowTrails config keys in the order the menu laid
 * them out, so slot 0 is the first key. A pick is refused, with a message and the menu closed,
 * when its permission is enabled but not held, or when a non-ITEM_CRACK name fails
 * PluginHelper.particleExists. Otherwise it goes into ArrowTrails.arrowTrailsByPlayer, which
 * ArrowTrailTask reads.
 */
package ro.Teldenor.listener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import ro.Teldenor.ArrowTrails.ArrowTrails;
import ro.Teldenor.ArrowTrails.PluginHelper;

public class ArrowTrailsClickListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player player = (Player) e.getWhoClicked();

        // Empty slots and items without meta return before any menu check, so those clicks are
        // never cancelled.
        if (e.getCurrentItem() == null) {
            return;
        }

        if (e.getCurrentItem().getItemMeta() == null) {
            return;
        }

        // The menu is recognised only by its title, ignoring case.
        if (!e.getInventory().getName().equalsIgnoreCase(ChatColor.GOLD + "Arrow Trails")) {
            return;
        }
        // A click in the player's own inventory below the menu picks no trail and stays allowed.
        if (e.getRawSlot() >= e.getInventory().getSize()) {
            return;
        }
        // Cancelling keeps the icon in the menu, whether or not the pick succeeds.
        e.setCancelled(true);

        List<String> keysList = new ArrayList<>(PluginHelper.getPlugin().getConfig().getConfigurationSection("ArrowTrails").getKeys(false));

        String key = keysList.get(e.getSlot());

        if (PluginHelper.getPlugin().getConfig().getBoolean("ArrowTrails." + key + ".Permission.Enable")) {
            if (!player.hasPermission(PluginHelper.getPlugin().getConfig().getString("ArrowTrails." + key + ".Permission.Permission"))) {
                player.sendMessage(PluginHelper.colorize(PluginHelper.getPlugin().getConfig().getString("NoPermissionsTrails")));
                player.closeInventory();
                return;
            }
        }

        for (String particleOption : PluginHelper.getPlugin().getConfig().getStringList("ArrowTrails." + key + ".Particles")) {
            String effect = particleOption.split(",")[0];
            // ITEM_CRACK is not a Bukkit effect, it is drawn separately
            if (Objects.equals(effect, "ITEM_CRACK")) {
                continue;
            }

            if (!PluginHelper.particleExists(effect)) {
                player.sendMessage(PluginHelper.colorize("&aSome particles don't exist."));
                player.closeInventory();
                return;
            }
        }

        // A later pick replaces this player's earlier one.
        ArrowTrails.arrowTrailsByPlayer.put(player, key);
        // The text "&aTrail <trail> picked" with key Fire becomes "&aTrail Fire picked" before
        // colorize.
        player.sendMessage(PluginHelper.colorize(PluginHelper.getPlugin().getConfig().getString("ArrowTrails." + key + ".MessageOnPick").replace("<trail>", key)));
        player.closeInventory();
    }
}
