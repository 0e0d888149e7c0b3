// Server stand-in (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private final HumanEntity whoClicked;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
		super(inventory);
		this.whoClicked = whoClicked;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * Checks only this event's inventory, unlike Bukkit, which picks the view's top or bottom
	 * inventory.
	 */
	public Inventory getClickedInventory() {
		return slot >= 0 && slot < getInventory().getSize() ? getInventory() : null;
	}

	public ItemStack getCurrentItem() {
		return getClickedInventory() == null ? null : getInventory().getItem(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
