/*
 * Starts one trail task for each arrow a player shoots. Arrows from other shooters are ignored,
 * and the task, not this listener, checks whether the player has picked a trail.
 */
package ro.Teldenor.listener;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.scheduler.BukkitRunnable;

import ro.Teldenor.ArrowTrails.PluginHelper;

public class ArrowLaunchListener implements Listener {

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent e) {

        if (e.getEntity() instanceof Arrow){

            Arrow arrow = (Arrow) e.getEntity();
            if (arrow.getShooter() instanceof Player){
                Player shooter = (Player) arrow.getShooter();
                BukkitRunnable arrowTrail = new ArrowTrailTask(this, arrow, shooter);
                // No handle to the task is kept here; the task cancels itself.
                arrowTrail.runTaskTimer(PluginHelper.getPlugin(), 0L, 0L);
            }
        }
    }
}
