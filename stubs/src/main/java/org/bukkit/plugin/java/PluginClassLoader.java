// Server stand-in (stubs/).
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * One loader a plugin, parent first: the plugin's jar or folder, its plugin.yml and its data folder.
 */
public final class PluginClassLoader extends URLClassLoader {

	final Server server;
	final PluginDescriptionFile description;
	final File dataFolder;

	public PluginClassLoader(File source, File pluginsFolder, Server server) throws IOException {
		super(new URL[]{source.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
		this.server = server;
		try (InputStream in = findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(pluginsFolder, description.getName());
	}

	public JavaPlugin createPlugin() throws ReflectiveOperationException {
		return Class.forName(description.getMain(), true, this).asSubclass(JavaPlugin.class).newInstance();
	}
}
