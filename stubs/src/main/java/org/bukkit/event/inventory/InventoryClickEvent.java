// Stand-in for the Bukkit API: only what the plug-in and the stand-in server use.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final HumanEntity whoClicked;
	private final InventoryView view;
	private final int rawSlot;
	private boolean cancelled;

	/** A click on a slot of the view: the top inventory's slots first, then the player's 27, then the hotbar's 9. */
	public InventoryClickEvent(HumanEntity whoClicked, InventoryView view, int rawSlot) {
		this.whoClicked = whoClicked;
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	/** The top inventory, wherever the click was. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public int getRawSlot() {
		return rawSlot;
	}

	/** The slot in the inventory clicked: below the top one, the hotbar is the player's slots 0 to 8. */
	public int getSlot() {
		int below = rawSlot - getInventory().getSize();
		return below < 0 ? rawSlot : below < 27 ? below + 9 : below - 27;
	}

	public ItemStack getCurrentItem() {
		return (rawSlot < getInventory().getSize() ? getInventory() : view.getBottomInventory()).getItem(getSlot());
	}

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
