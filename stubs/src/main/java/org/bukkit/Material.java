// Server stand-in (stubs/).
package org.bukkit;

public enum Material {
	AIR, WRITTEN_BOOK, GRAY_STAINED_GLASS_PANE, GREEN_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE
}
