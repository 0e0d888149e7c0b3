// Server stand-in (stubs/): a chest inventory with its holder, title, slots and viewers.
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {

	private final InventoryHolder holder;
	public final String title;
	private final ItemStack[] items;
	private final List<HumanEntity> viewers = new ArrayList<>();

	public CraftInventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	@Override
	public int getSize() {
		return items.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return items[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public void clear() {
		Arrays.fill(items, null);
	}

	@Override
	public List<HumanEntity> getViewers() {
		return viewers;
	}

	/**
	 * Always CHEST here, whatever the size, unlike CraftBukkit, which derives the type from its
	 * container.
	 */
	@Override
	public InventoryType getType() {
		return InventoryType.CHEST;
	}

	@Override
	public InventoryHolder getHolder() {
		return holder;
	}
}
