// Server stand-in (stubs/): a player with its name, offline-mode UUID, op flag and open inventory.
package org.bukkit.craftbukkit.v1_16_R1.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_16_R1.CraftServer;
import org.bukkit.craftbukkit.v1_16_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final UUID uniqueId;
	public volatile boolean op;
	private CraftInventory open;

	public CraftPlayer(CraftServer server, String name) {
		this.server = server;
		this.name = name;
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Every permission follows the op flag here; Bukkit also grants non-ops the permissions
		// whose default is true.
		return op;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public boolean isSleeping() {
		return false;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		open = (CraftInventory) inventory;
		server.callEvent(new InventoryOpenEvent(open));
		open.getViewers().add(this);
		server.print("[" + name + "] inventory " + open.title);
		for (int slot = 0; slot < open.getSize(); slot++) {
			ItemStack item = open.getItem(slot);
			if (item != null) {
				server.print(slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
		// The view returned here holds nothing; Bukkit's view gives the top and bottom
		// inventories.
		return new InventoryView() { };
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			server.callEvent(new InventoryCloseEvent(open));
			open.getViewers().remove(this);
			open = null;
		}
	}

	/**
	 * A click on a slot of the open inventory: unless a listener cancels it, the item is taken out.
	 */
	public void click(int slot) {
		if (open != null) {
			InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
			server.callEvent(event);
			if (!event.isCancelled() && event.getClickedInventory() != null) {
				event.getClickedInventory().setItem(slot, null);
			}
		}
	}
}
