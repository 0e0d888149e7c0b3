// Server stand-in (stubs/).
package org.bukkit.entity;

public interface Player extends HumanEntity {
}
