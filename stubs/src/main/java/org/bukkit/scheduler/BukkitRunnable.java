// Server stand-in (stubs/).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	/**
	 * Keeps no task, so there is no cancel and no check against scheduling twice, unlike Bukkit.
	 */
	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
		return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
	}

	public BukkitTask runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		return Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, delay, period);
	}
}
