// Server stand-in (stubs/).
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory {

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	void clear();

	List<HumanEntity> getViewers();

	InventoryType getType();

	InventoryHolder getHolder();
}
