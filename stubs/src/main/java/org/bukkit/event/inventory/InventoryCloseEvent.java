// Server stand-in (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {

	/**
	 * Bukkit's constructor takes an InventoryView, not an Inventory.
	 */
	public InventoryCloseEvent(Inventory inventory) {
		super(inventory);
	}
}
