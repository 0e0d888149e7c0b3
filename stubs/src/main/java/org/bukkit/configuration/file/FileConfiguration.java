// Server stand-in (stubs/).
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Values under dotted paths (autoreset.time), with defaults that reads fall back on.
 */
public abstract class FileConfiguration {

	final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	FileConfigurationOptions options;

	public FileConfigurationOptions options() {
		if (options == null) {
			options = new FileConfigurationOptions();
		}
		return options;
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	public void set(String path, Object value) {
		values.keySet().removeIf(key -> key.startsWith(path + "."));
		if (value == null) {
			values.remove(path);
		} else {
			values.put(path, value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, Boolean.TRUE.equals(defaults.get(path)));
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = values.get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}

	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				if (item != null) {
					result.add(String.valueOf(item));
				}
			}
		}
		return result;
	}

	public Map<String, Object> getValues(boolean deep) {
		return new LinkedHashMap<>(values);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public void addDefaults(Map<String, Object> defaults) {
		this.defaults.putAll(defaults);
	}

	public void save(File file) throws IOException {
		if (options().copyDefaults()) {
			defaults.forEach(values::putIfAbsent);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public abstract String saveToString();
}
