// Server stand-in (stubs/).
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {

	private final Map<String, Object> map;

	public PluginDescriptionFile(InputStream stream) {
		map = new Yaml().load(stream);
	}

	public String getName() {
		// A missing key yields the string "null"; Bukkit rejects such a plugin.yml when loading.
		return String.valueOf(map.get("name"));
	}

	public String getVersion() {
		return String.valueOf(map.get("version"));
	}

	public String getMain() {
		return String.valueOf(map.get("main"));
	}

	public List<String> getDepend() {
		return list("depend");
	}

	public List<String> getSoftDepend() {
		return list("softdepend");
	}

	@SuppressWarnings("unchecked")
	private List<String> list(String key) {
		Object value = map.get(key);
		return value instanceof List ? (List<String>) value : Collections.emptyList();
	}
}
