// Server stand-in (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryEvent extends Event {

	private final Inventory inventory;

	/**
	 * Bukkit builds this from an InventoryView, not an Inventory.
	 */
	public InventoryEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
