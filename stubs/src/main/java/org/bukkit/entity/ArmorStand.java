// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public interface ArmorStand extends LivingEntity {

	void setHelmet(ItemStack item);
}
