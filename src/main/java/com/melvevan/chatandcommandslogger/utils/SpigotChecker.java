package com.melvevan.chatandcommandslogger.utils;

import com.melvevan.nikolibs.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class SpigotChecker {

    private Plugin plugin;
    private int resourceId;

    public SpigotChecker(Plugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Off the main thread, hands the consumer the first word that the update URL answers for the resource.
     * The system property spigotchecker.url replaces the URL before the resource id.
     */
    public void getLatestVersion(final Consumer<String> consumer) {
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            String url = System.getProperty("spigotchecker.url", "https://api.spigotmc.org/legacy/update.php?resource=");
            try (InputStream inputStream = new URL(url + resourceId).openStream(); Scanner scanner = new Scanner(inputStream)) {
                if (scanner.hasNext()) {
                    consumer.accept(scanner.next());
                }
            } catch (IOException exception) {
                Logger.log(Logger.LogLevel.ERROR, "Cannot look for updates: " + exception.getMessage());
            }
        });
    }
}
