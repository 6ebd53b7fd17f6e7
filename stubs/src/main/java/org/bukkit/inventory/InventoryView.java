// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

public abstract class InventoryView {

	public abstract Inventory getTopInventory();

	public abstract Inventory getBottomInventory();
}
