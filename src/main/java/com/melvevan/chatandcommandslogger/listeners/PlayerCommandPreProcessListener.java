package com.melvevan.chatandcommandslogger.listeners;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;
import com.melvevan.chatandcommandslogger.tasks.QueryTask;
import com.melvevan.chatandcommandslogger.utils.Utils;
import com.melvevan.chatandcommandslogger.utils.obj.Log;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Queues each command a player types for database logging. It applies the same enable and
 * whitelist checks as chat, plus two exclusions: commands that Utils.isAuthCommand flags, and
 * commands listed under "excluded" in the config. Commands that pass are appended to
 * QueryTask.logstoimport, which QueryTask drains later.
 */
public class PlayerCommandPreProcessListener implements Listener {

    private ChatAndCommandsLogger instance = ChatAndCommandsLogger.getInstance();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void cmdExecute(PlayerCommandPreprocessEvent e){
        if (instance.isLogsenabled()) {
            Player p = e.getPlayer();
            if (!instance.whitelistedplayers.contains(p.getUniqueId().toString())) {
                // This is the whole command line, with the leading slash and any arguments.
                String message = e.getMessage();

                // The "excluded" list is reread on every command and matched by exact equality. An
                // entry "/spawn" skips "/spawn" but still logs "/spawn home".
                if((!Utils.isAuthCommand(message)) && !instance.getConfig().getStringList("excluded")
                        .contains(e.getMessage())) {

                    Log log = new Log(p, message);
                    QueryTask.logstoimport.add(log);
                }

            }

        }

    }

}
