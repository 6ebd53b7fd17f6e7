// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy: changes reach the stack only through setItemMeta. */
	public ItemMeta getItemMeta() {
		return meta == null ? Bukkit.getServer().getItemFactory().getItemMeta(type) : meta.clone();
	}

	/**
	 * Always returns true, with no check that the meta fits this type; Bukkit returns false for
	 * meta that does not apply.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	public void addUnsafeEnchantment(Enchantment ench, int level) {
		ItemMeta itemMeta = getItemMeta();
		itemMeta.addEnchant(ench, level, true);
		setItemMeta(itemMeta);
	}
}
