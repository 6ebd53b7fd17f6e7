// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

class StandInItemMeta implements ItemMeta {

	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	/**
	 * The restriction flag is ignored and the result is always true; Bukkit refuses out-of-range
	 * levels unless told to ignore the restriction.
	 */
	@Override
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		enchants.put(ench, level);
		return true;
	}

	@Override
	public StandInItemMeta clone() {
		try {
			StandInItemMeta copy = (StandInItemMeta) super.clone();
			copy.enchants = new LinkedHashMap<>(enchants);
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	static class StandInSkullMeta extends StandInItemMeta implements SkullMeta {

		private String owner;

		@Override
		public String getOwner() {
			return owner;
		}

		@Override
		public boolean setOwner(String owner) {
			this.owner = owner;
			return true;
		}
	}
}
