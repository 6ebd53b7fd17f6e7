package ro.Teldenor.listener;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Restyles signs whose first line holds a GUI tag, but only for players with
 * projectilestrails.createsign.
 */
public class SignListener implements Listener {
    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        if (e.getPlayer().hasPermission("projectilestrails.createsign")) {

            // The tag is matched ignoring case, then rewritten in green. Lines two and three are
            // replaced, and the fourth line is kept.
            if (e.getLine(0).equalsIgnoreCase("[ArrowGUI]")) {

                e.setLine(0, ChatColor.GREEN + "[ArrowGUI]");
                e.setLine(1, ChatColor.GREEN + "Click here to");
                e.setLine(2, ChatColor.GREEN + "open inventory!");
            }

            if (e.getLine(0).equalsIgnoreCase("[SnowBallGUI]")) {

                e.setLine(0, ChatColor.GREEN + "[SnowBallGUI]");
                e.setLine(1, ChatColor.GREEN + "Click here to");
                e.setLine(2, ChatColor.GREEN + "open inventory!");
            }
        }
    }
}
