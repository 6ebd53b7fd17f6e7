/*
 * Lets a right-click on a menu armor stand open a trails menu. A stand whose name contains the
 * colorized ArrowStand.Name opens the arrow menu, and one containing SnowBallStand.Name opens the
 * snowball menu; each match cancels the interaction and builds a fresh menu from the config.
 */
package ro.Teldenor.listener;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

import ro.Teldenor.menu.ArrowTrailsMenu;
import ro.Teldenor.menu.SnowballTrailsMenu;
import ro.Teldenor.ArrowTrails.PluginHelper;

public class ArmorStandInteractListener implements Listener {

    @EventHandler
    public void onPlayerInteractAtEntity(PlayerInteractAtEntityEvent event) {
        Entity entity = event.getRightClicked();
        Player player = event.getPlayer();

        if (entity instanceof ArmorStand) {
            // This is a substring match, not the exact custom-name match used to block damage.
            if (entity.getName().contains(PluginHelper.colorize(PluginHelper.getPlugin().getConfig().getString("ArrowStand.Name")))) {
                event.setCancelled(true);
                ArrowTrailsMenu menu = new ArrowTrailsMenu();
                player.openInventory(menu.buildInventory());
            }

            // There is no else, so a name holding both configured names opens the arrow menu and
            // then this one, which replaces it.
            if (entity.getName().contains(PluginHelper.colorize(PluginHelper.getPlugin().getConfig().getString("SnowBallStand.Name")))) {
                event.setCancelled(true);
                SnowballTrailsMenu menu = new SnowballTrailsMenu();
                player.openInventory(menu.buildInventory());
            }
        }
    }
}
