// Server stand-in (stubs/).
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;

public interface Plugin {

	File getDataFolder();

	PluginDescriptionFile getDescription();

	Server getServer();

	Logger getLogger();

	String getName();
}
