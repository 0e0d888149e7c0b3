// Server stand-in (stubs/).
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class AsyncPlayerChatEvent extends Event {

	private final Player player;
	private final String message;

	/**
	 * The async flag and recipient set are ignored and not kept.
	 */
	public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) {
		this.player = who;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}
}
