// Server stand-in (stubs/).
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {

	String getName();

	String getVersion();

	String getIp();

	int getPort();

	boolean getOnlineMode();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	Player getPlayer(UUID id);

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	ConsoleCommandSender getConsoleSender();

	Inventory createInventory(InventoryHolder owner, int size, String title);
}
