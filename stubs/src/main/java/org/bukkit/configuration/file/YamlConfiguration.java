// Server stand-in (stubs/).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	@Override
	public YamlConfigurationOptions options() {
		if (options == null) {
			options = new YamlConfigurationOptions();
		}
		return (YamlConfigurationOptions) options;
	}

	@Override
	@SuppressWarnings("unchecked")
	public String saveToString() {
		Map<String, Object> root = new LinkedHashMap<>();
		values.forEach((path, value) -> {
			Map<String, Object> section = root;
			String[] keys = path.split("\\.");
			for (int i = 0; i < keys.length - 1; i++) {
				section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			section.put(keys[keys.length - 1], value);
		});
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String header = options().header == null ? "" : "# " + options().header.replace("\n", "\n# ") + "\n\n";
		return header + (root.isEmpty() ? "" : new Yaml(dumper).dump(root));
	}

	private void read(String prefix, Object node) {
		if (node instanceof Map) {
			((Map<?, ?>) node).forEach((key, value) -> read(prefix + key + (value instanceof Map ? "." : ""), value));
		} else if (!prefix.isEmpty()) {
			values.put(prefix, node);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		config.read("", new Yaml().load(reader));
		return config;
	}

	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.isFile()) {
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			// An IOException here is rethrown as UncheckedIOException, and a missing file silently
			// gives an empty configuration; Bukkit's loadConfiguration logs load errors and still
			// returns the configuration.
			throw new UncheckedIOException(e);
		}
	}
}
