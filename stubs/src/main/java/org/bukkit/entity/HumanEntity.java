// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends LivingEntity {

	InventoryView openInventory(Inventory inventory);

	void closeInventory();
}
