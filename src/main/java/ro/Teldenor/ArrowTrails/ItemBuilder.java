/*
 * Wraps one ItemStack and changes it through chained calls, each returning the builder, until
 * getItem hands back the stack. The meta setters read the stack's ItemMeta, change it and write it
 * back, because edits reach the stack only once set again.
 */
package ro.Teldenor.ArrowTrails;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {

	private ItemStack item;

	/**
	 * A count of 0 becomes a stack of 1; durability is cast to short, so 40000 wraps to -25536.
	 */
	public ItemBuilder(Material material, int count, int durability) {

		if (count == 0) {
			this.item = new ItemStack(material, 1, (short) durability);
		} else {
			this.item = new ItemStack(material, count, (short) durability);
		}

	}

	public ItemBuilder(int id, int count, int durability) {

		if (count == 0) {

			this.item = new ItemStack(Material.getMaterial(id), 1, (short) durability);

		} else {

			this.item = new ItemStack(Material.getMaterial(id), count, (short) durability);
		}

	}

	/**
	 * The given stack is kept, not copied, so setAmount and later calls change the caller's
	 * ItemStack; count 0 keeps its amount.
	 */
	public ItemBuilder(ItemStack item, int count) {
		if (count == 0) {

			this.item = item;

		} else {

			this.item = item;
			this.item.setAmount(count);
		}

	}

	public ItemBuilder addEnchant(Enchantment ench, int level) {
		ItemMeta meta = this.item.getItemMeta();
		// The true flag lets the level exceed the enchantment's normal maximum.
		meta.addEnchant(ench, level, true);
		this.item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addUnsafeEnchant(Enchantment ench, int level) {
		this.item.addUnsafeEnchantment(ench, level);
		return this;
	}

	public ItemBuilder setName(String s) {
		ItemMeta meta = this.item.getItemMeta();
		meta.setDisplayName(PluginHelper.colorize(s));
		this.item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setLore(String... s) {
		ItemMeta meta = this.item.getItemMeta();
		meta.setLore(Arrays.asList(s));
		this.item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setLoreList(List<String> s) {
		ItemMeta meta = this.item.getItemMeta();
		// Rewrites the caller's list in place, turning each & into §, before it becomes the lore.
		for (int i = 0; i < s.size(); ++i) {
			s.set(i, s.get(i).replace("&", "§"));
		}
		meta.setLore(s);
		this.item.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setGlow() {

		this.item.setDurability(Short.MIN_VALUE);

		return this;
	}

	public ItemStack getItem() {
		return this.item;
	}

	public void setItem(ItemStack item) {
		this.item = item;

	}

}
