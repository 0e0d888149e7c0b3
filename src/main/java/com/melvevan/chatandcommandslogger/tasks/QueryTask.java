package com.melvevan.chatandcommandslogger.tasks;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;
import com.melvevan.chatandcommandslogger.utils.obj.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.scheduler.BukkitRunnable;

public class QueryTask extends BukkitRunnable {

    /**
     * Filled by the chat thread and the main thread while this task runs async: each imported log is
     * removed on its own, so one added during a run waits for the next.
     */
    public static List<Log> logstoimport = new CopyOnWriteArrayList<>();

    @Override
    public void run() {

        if (logstoimport.isEmpty()){
            return;
        }

        for (Log log : logstoimport){
            if (!logstoimport.contains(log)){
                return;
            }
            ChatAndCommandsLogger.getInstance().data.insertLog(log);
            logstoimport.remove(log);
        }

    }
}
