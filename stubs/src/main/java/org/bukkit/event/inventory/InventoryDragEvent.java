// Server stand-in (stubs/).
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryDragEvent extends InventoryEvent {

	/**
	 * Bukkit's constructor takes an InventoryView and drag details.
	 */
	public InventoryDragEvent(Inventory inventory) {
		super(inventory);
	}
}
