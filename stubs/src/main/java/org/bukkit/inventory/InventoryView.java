// Server stand-in (stubs/).
package org.bukkit.inventory;

public abstract class InventoryView {
}
