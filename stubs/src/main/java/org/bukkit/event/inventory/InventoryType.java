// Server stand-in (stubs/).
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, DISPENSER, WORKBENCH, BREWING, PLAYER, HOPPER
}
