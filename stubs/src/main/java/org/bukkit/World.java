// Server stand-in (stubs/).
package org.bukkit;

public interface World {
}
