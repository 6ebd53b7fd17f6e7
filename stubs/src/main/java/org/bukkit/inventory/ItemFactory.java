// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public interface ItemFactory {

	ItemMeta getItemMeta(Material material);
}
