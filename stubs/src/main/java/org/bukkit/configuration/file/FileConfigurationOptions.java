// Server stand-in (stubs/).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults;

	protected FileConfigurationOptions() {
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
