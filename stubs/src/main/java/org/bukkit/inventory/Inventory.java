// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

public interface Inventory {

	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);
}
