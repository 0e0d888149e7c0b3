// Server stand-in (stubs/).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	Plugin[] getPlugins();

	boolean isPluginEnabled(Plugin plugin);

	void disablePlugin(Plugin plugin);

	void registerEvents(Listener listener, Plugin plugin);
}
