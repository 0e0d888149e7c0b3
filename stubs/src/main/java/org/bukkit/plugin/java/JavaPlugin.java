// Server stand-in (stubs/).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
	private FileConfiguration newConfig;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final boolean isEnabled() {
		return getServer().getPluginManager().isPluginEnabled(this);
	}

	@Override
	public File getDataFolder() {
		return loader.dataFolder;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return loader.description;
	}

	@Override
	public Server getServer() {
		return loader.server;
	}

	@Override
	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	@Override
	public String getName() {
		return getDescription().getName();
	}

	public InputStream getResource(String filename) {
		try {
			URL url = loader.findResource(filename);
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	public void reloadConfig() {
		newConfig = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			// Bukkit sets the bundled file as the defaults configuration; this copies its values
			// in with addDefaults.
			newConfig.addDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)).getValues(true));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	/**
	 * The plugin whose loader loaded the class; a class on the server's own class path gets the first plugin.
	 */
	public static JavaPlugin getProvidingPlugin(Class<?> clazz) {
		Plugin[] plugins = Bukkit.getPluginManager().getPlugins();
		for (Plugin plugin : plugins) {
			if (plugin.getClass().getClassLoader() == clazz.getClassLoader()) {
				return (JavaPlugin) plugin;
			}
		}
		// Bukkit throws IllegalArgumentException for a class that no plugin's loader loaded.
		return (JavaPlugin) plugins[0];
	}
}
