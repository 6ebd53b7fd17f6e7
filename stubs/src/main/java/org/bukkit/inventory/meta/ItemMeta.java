// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;

public interface ItemMeta extends Cloneable {

	String getDisplayName();

	void setDisplayName(String name);

	void setLore(List<String> lore);

	boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction);

	ItemMeta clone();
}
