package com.melvevan.chatandcommandslogger.utils.obj;

import org.bukkit.entity.Player;

/**
 * A chat line or command of a player, waiting for the next QueryTask run.
 */
public class Log {

    private Player player;
    private String message;

    public Log(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }
}
