/*
 * Empties the logs table through SQLGetter.removeAllLogs each time the scheduler runs it.
 */
package com.melvevan.chatandcommandslogger.tasks;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;

import org.bukkit.scheduler.BukkitRunnable;

public class ResetTask extends BukkitRunnable {

    @Override
    public void run() {
        ChatAndCommandsLogger.getInstance().data.removeAllLogs();
    }

}
