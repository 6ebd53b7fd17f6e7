// Stand-in for a Minecraft server: no world, physics or network, only what the plug-in meets.
package standin;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

class StandInInventory implements Inventory {

	private final String title;
	private final ItemStack[] items;

	StandInInventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	/** The title and size, then each filled slot on a line of its own. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("\"" + title + "\" (" + items.length + " slots)");
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append(System.lineSeparator()).append("  slot ").append(i).append(": ").append(StandInServer.describe(items[i]));
			}
		}
		return text.toString();
	}
}
