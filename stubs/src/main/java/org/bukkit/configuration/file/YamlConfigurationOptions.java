// Server stand-in (stubs/).
package org.bukkit.configuration.file;

public class YamlConfigurationOptions extends FileConfigurationOptions {

	String header;

	@Override
	public YamlConfigurationOptions copyDefaults(boolean value) {
		super.copyDefaults(value);
		return this;
	}

	public YamlConfigurationOptions header(String value) {
		header = value;
		return this;
	}
}
