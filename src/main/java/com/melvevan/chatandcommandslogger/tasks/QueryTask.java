package com.melvevan.chatandcommandslogger.tasks;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;
import com.melvevan.chatandcommandslogger.utils.obj.Log;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.scheduler.BukkitRunnable;

public class QueryTask extends BukkitRunnable {

    public static List<Log> logstoimport = new ArrayList<>();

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
        }
        logstoimport.clear();

    }
}
