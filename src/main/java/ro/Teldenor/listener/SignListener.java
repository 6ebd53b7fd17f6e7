package ro.Teldenor.listener;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import ro.Teldenor.menu.ArrowTrailsMenu;
import ro.Teldenor.menu.SnowballTrailsMenu;

/**
 * Restyles signs whose first line holds a GUI tag, but only for players with
 * projectilestrails.createsign, and opens the matching menu when a restyled sign is right-clicked.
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

    @EventHandler
    public void onSignClick(PlayerInteractEvent e) {
        // Only the green tag written above opens a menu. Like the menu armor stands, it needs no
        // permission.
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
            String tag = ((Sign) e.getClickedBlock().getState()).getLine(0);

            if (tag.equals(ChatColor.GREEN + "[ArrowGUI]")) {
                e.getPlayer().openInventory(new ArrowTrailsMenu().buildInventory());
            }

            if (tag.equals(ChatColor.GREEN + "[SnowBallGUI]")) {
                e.getPlayer().openInventory(new SnowballTrailsMenu().buildInventory());
            }
        }
    }
}
