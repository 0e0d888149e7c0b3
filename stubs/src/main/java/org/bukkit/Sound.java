// Server stand-in (stubs/).
package org.bukkit;

public enum Sound {
}
