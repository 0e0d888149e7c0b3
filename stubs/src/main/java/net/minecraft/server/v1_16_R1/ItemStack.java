// Server stand-in (stubs/).
package net.minecraft.server.v1_16_R1;

public class ItemStack {

	public final org.bukkit.inventory.ItemStack item;
	private NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item, NBTTagCompound tag) {
		this.item = item;
		this.tag = tag;
	}

	public boolean hasTag() {
		return tag != null;
	}

	public NBTTagCompound getTag() {
		return tag;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
