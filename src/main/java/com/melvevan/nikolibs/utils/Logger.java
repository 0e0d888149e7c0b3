package com.melvevan.nikolibs.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class Logger {

    public enum LogLevel {
        OUTLINE(ChatColor.GOLD), INFO(ChatColor.AQUA), SUCCESS(ChatColor.GREEN), ERROR(ChatColor.RED);

        private final ChatColor color;

        LogLevel(ChatColor color) {
            this.color = color;
        }
    }

    /**
     * Writes the message to the server console in the colour of its level; an outline is framed.
     */
    public static void log(LogLevel level, String message) {
        String text = level == LogLevel.OUTLINE ? "=====" + message + "=====" : "[" + level + "] " + message;
        Bukkit.getConsoleSender().sendMessage(level.color + text);
    }
}
