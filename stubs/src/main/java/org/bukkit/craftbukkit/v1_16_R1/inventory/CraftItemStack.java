// Server stand-in (stubs/).
package org.bukkit.craftbukkit.v1_16_R1.inventory;

import net.minecraft.server.v1_16_R1.NBTTagCompound;

import org.bukkit.inventory.ItemStack;

/**
 * An item with the tag of the server's own item.
 */
public final class CraftItemStack extends ItemStack {

	private final NBTTagCompound tag;

	private CraftItemStack(ItemStack item, NBTTagCompound tag) {
		super(item);
		this.tag = tag == null ? null : tag.copy();
	}

	public static net.minecraft.server.v1_16_R1.ItemStack asNMSCopy(ItemStack original) {
		NBTTagCompound tag = original instanceof CraftItemStack ? ((CraftItemStack) original).tag : null;
		return new net.minecraft.server.v1_16_R1.ItemStack(new ItemStack(original), tag == null ? null : tag.copy());
	}

	public static ItemStack asBukkitCopy(net.minecraft.server.v1_16_R1.ItemStack original) {
		// Unlike Bukkit's plain ItemStack result, this keeps the raw tag.
		return new CraftItemStack(original.item, original.getTag());
	}
}
