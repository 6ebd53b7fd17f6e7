/*
 * Starts one trail task for each snowball a player throws. Other throwers are ignored, and the
 * task checks on each run whether a snowball trail was picked.
 */
package ro.Teldenor.listener;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.scheduler.BukkitRunnable;

import ro.Teldenor.ArrowTrails.PluginHelper;

public class SnowballLaunchListener implements Listener {

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent e) {
        if (e.getEntity() instanceof Snowball){
            Snowball snowball = ( (Snowball) e.getEntity() );

            if (snowball.getShooter() instanceof Player){

                Player player = ( (Player) snowball.getShooter() );
                BukkitRunnable snowballTrail = new SnowballTrailTask(this, snowball, player);
                // No handle to the task is kept here, because the task cancels itself.
                snowballTrail.runTaskTimer(PluginHelper.getPlugin(), 0L, 0L);
            }
        }
    }
}
