/*
 * Removes a quitting player from both static trail maps, arrow and snowball, so neither map keeps
 * an entry for anyone who has left.
 */
package ro.Teldenor.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import ro.Teldenor.ArrowTrails.ArrowTrails;

/**
 * Forgets both trail choices of a player who quits.
 */
public class PlayerQuitTrailListener implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent e) {
        ArrowTrails.arrowTrailsByPlayer.remove(e.getPlayer());
        ArrowTrails.snowballTrailsByPlayer.remove(e.getPlayer());
    }
}
