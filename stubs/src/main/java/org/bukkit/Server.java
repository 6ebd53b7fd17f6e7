// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ItemFactory getItemFactory();

	PluginCommand getPluginCommand(String name);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
