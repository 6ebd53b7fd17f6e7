/*
 * Handles the trails command for players, dispatching on the first argument to a help text,
 * opening the arrow or snowball menu, or spawning an armor stand at the player's location. Each
 * action checks its own permission node and, when it is missing, sends the text stored under
 * NoPermissionsCommands in the plugin config. Every path returns true, so the server never adds
 * its own usage message.
 */
package ro.Teldenor.ArrowTrails;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ro.Teldenor.menu.ArrowTrailsMenu;
import ro.Teldenor.menu.SnowballTrailsMenu;

public class TrailsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players get past here, since menus and the stand need a player and a location; the
		// console gets a refusal.
		if (!(sender instanceof Player)) {
			sender.sendMessage(PluginHelper.colorize("&cThis command can't be run by console."));
			return true;
		}
		Player player = (Player) sender;

		// With no arguments the help text is shown; it matches the help subcommand except for the
		// color of the version.
		if (args.length == 0) {
			player.sendMessage(ChatColor.GOLD + "ProjectilesTrails " + ChatColor.AQUA
					+ PluginHelper.getPlugin().getDescription().getVersion() + ChatColor.GREEN + " By Corvin");
			player.sendMessage(
					ChatColor.GREEN + "/projectilestrails gui <arrow/snowball> or /pt gui <arrow/snowball>: Opens the gui.");
			player.sendMessage(ChatColor.GREEN + "/projectilestrails armorstand <arrow/snowball>: Spawn an armourstand");
			player.sendMessage(ChatColor.GREEN + "/projectilestrails help or /pt help: Displays this page.");
			return true;
		}

		else if (args[0].equalsIgnoreCase("gui")) {

			// A subcommand without its type argument gets only that subcommand's usage line.
			if (args.length < 2) {
				player.sendMessage(
						ChatColor.GREEN + "/projectilestrails gui <arrow/snowball> or /pt gui <arrow/snowball>: Opens the gui.");
				return true;
			}

			if (args[1].equalsIgnoreCase("arrow")) {
				if (player.hasPermission("arrowtrails.gui")) {
					// A new ArrowTrailsMenu is created for each opening.
					player.openInventory(new ArrowTrailsMenu().buildInventory());
					return true;
				}
				// The refusal text is read from the config on each use, so it can change without
				// code changes.
				player.sendMessage(PluginHelper
						.colorize(PluginHelper.getPlugin().getConfig().getString("NoPermissionsCommands")));
				return true;
			} else if (args[1].equalsIgnoreCase("snowball")) {
				if (player.hasPermission("snowballtrails.gui")) {
					player.openInventory(new SnowballTrailsMenu().buildInventory());
					return true;
				}
				player.sendMessage(PluginHelper
						.colorize(PluginHelper.getPlugin().getConfig().getString("NoPermissionsCommands")));
				return true;
			}
		
		} else if (args[0].equalsIgnoreCase("armorstand")) {

			if (args.length < 2) {
				player.sendMessage(
						ChatColor.GREEN + "/projectilestrails armorstand <arrow/snowball>: Spawn an armorstand");
				return true;
			}

			if (args[1].equalsIgnoreCase("snowball")) {
				if (player.hasPermission("projectiletrails.spawnarmorstand.snowball")) {
					// Name and helmet value come from the SnowBallStand config section; the arrow
					// branch reads ArrowStand instead.
					PluginHelper.spawnArmorStand(player.getLocation(),
							PluginHelper.getPlugin().getConfig().getString("SnowBallStand.Name"),
							PluginHelper.getPlugin().getConfig().getString("SnowBallStand.SkinHelmet"));
					player.sendMessage(PluginHelper.colorize("&aAn armour stand has been spawned!"));
					return true;
				}
				player.sendMessage(PluginHelper
						.colorize(PluginHelper.getPlugin().getConfig().getString("NoPermissionsCommands")));
				return true;
			} else if (args[1].equalsIgnoreCase("arrow")) {
				if (player.hasPermission("projectiletrails.spawnarmorstand.arrow")) {
					// spawn the armorstand
					PluginHelper.spawnArmorStand(player.getLocation(),
							PluginHelper.getPlugin().getConfig().getString("ArrowStand.Name"),
							PluginHelper.getPlugin().getConfig().getString("ArrowStand.SkinHelmet"));
					player.sendMessage(PluginHelper.colorize("&aAn armour stand has been spawned!"));
					return true;
				}
				player.sendMessage(PluginHelper
						.colorize(PluginHelper.getPlugin().getConfig().getString("NoPermissionsCommands")));
				return true;
			}

		} else if (args[0].equalsIgnoreCase("help")) {
			player.sendMessage(ChatColor.GOLD + "ProjectilesTrails " + ChatColor.GREEN
					+ PluginHelper.getPlugin().getDescription().getVersion() + ChatColor.GREEN + " By Corvin");
			player.sendMessage(
					ChatColor.GREEN + "/projectilestrails gui <arrow/snowball> or /pt gui <arrow/snowball>: Opens the gui.");
			player.sendMessage(ChatColor.GREEN + "/projectilestrails armorstand <arrow/snowball>: Spawn an armourstand");
			player.sendMessage(ChatColor.GREEN + "/projectilestrails help or /pt help: Displays this page.");
			return true;
		}

		// Reached by an unknown first argument, or by a gui or armorstand type other than arrow or
		// snowball; nothing is sent.
		return true;
	}

}
