// Server stand-in (stubs/).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public ItemStack(ItemStack stack) {
		this(stack.getType());
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		// Never null here, even for AIR, where Bukkit returns null.
		return meta == null ? new CraftMetaItem() : new CraftMetaItem(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : new CraftMetaItem(itemMeta);
		return true;
	}
}
