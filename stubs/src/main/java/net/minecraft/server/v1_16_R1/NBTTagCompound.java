// Server stand-in (stubs/).
package net.minecraft.server.v1_16_R1;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {

	private final Map<String, String> map = new HashMap<>();

	public String getString(String key) {
		return map.getOrDefault(key, "");
	}

	public void setString(String key, String value) {
		map.put(key, value);
	}

	public NBTTagCompound copy() {
		NBTTagCompound copy = new NBTTagCompound();
		copy.map.putAll(map);
		return copy;
	}
}
