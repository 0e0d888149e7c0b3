// Server stand-in (stubs/).
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public interface HumanEntity extends Entity {

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	boolean isSleeping();
}
