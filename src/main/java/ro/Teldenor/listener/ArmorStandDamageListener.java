/*
 * Stops players from breaking the two menu armor stands. A hit on a stand whose custom name equals
 * the colorized ArrowStand.Name or SnowBallStand.Name is cancelled, unless the player holds
 * projectiletrails.destroy.
 */
package ro.Teldenor.listener;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import ro.Teldenor.ArrowTrails.PluginHelper;

public class ArmorStandDamageListener implements Listener {
    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e) {
        if (e.getEntity() instanceof ArmorStand && e.getDamager() instanceof Player) {
            Player p = (Player) e.getDamager();
            ArmorStand stand = (ArmorStand) e.getEntity();
            // Both names are read from the config on each hit, so a reloaded config applies to the
            // next one; damage from anything other than a player never reaches this check.
            if ((PluginHelper.colorize(PluginHelper.getPlugin().getConfig().getString("ArrowStand.Name")).equals(stand.getCustomName()) || PluginHelper.colorize(PluginHelper.getPlugin().getConfig().getString("SnowBallStand.Name")).equals(stand.getCustomName())) && !p.hasPermission("projectiletrails.destroy")) {
                    e.setCancelled(true);
                }
            }
        }
    }
