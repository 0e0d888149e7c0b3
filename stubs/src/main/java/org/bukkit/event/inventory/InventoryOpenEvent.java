// Server stand-in (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends InventoryEvent {

	/**
	 * Bukkit's constructor takes an InventoryView, not an Inventory.
	 */
	public InventoryOpenEvent(Inventory inventory) {
		super(inventory);
	}
}
