/*
 * Entry point of a shared Bukkit library plugin. On enable it logs library and server details,
 * saves the default config and sets the static debugging flag. When "utils.mysql-enabled" is true,
 * it also creates a MySQL helper, tries to connect and schedules queryTask only if the connection
 * succeeds. Other plugins reach it through getInstance and the public SQL field, which stays null
 * when MySQL is disabled.
 */
package com.melvevan.nikolibs;

import com.melvevan.nikolibs.mysql.MySQL;
import com.melvevan.nikolibs.tasks.queryTask;
import com.melvevan.nikolibs.utils.Logger;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class NikoLibs extends JavaPlugin {

    /**
     * This is set at the start of onEnable, so code that runs later in enable can already use
     * getInstance.
     */
    static NikoLibs instance;

    //MYSQL
    public MySQL SQL;
    /**
     * Config can only switch this on; nothing here sets it back to false.
     */
    public static boolean debugging = false;

    @SuppressWarnings("deprecation")
	@Override
    public void onEnable() {
        // Plugin startup logic
        instance = this;
        
        Logger.log(Logger.LogLevel.INFO, "LOADING LIBS");
        Logger.log(Logger.LogLevel.INFO, "LIB VERSION:" + getDescription().getVersion());
        Logger.log(Logger.LogLevel.INFO, "SERVER VERSION:" + getServer().getVersion());
        Logger.log(Logger.LogLevel.INFO, "SERVER IP:" + getServer().getIp() + ":" + getServer().getPort());

        // CONFIG
        getConfig().options().copyDefaults(true);
        // Together with copyDefaults, this writes any missing default keys into the config file.
        saveConfig();
        if(getConfig().getBoolean("utils.debug")){
            debugging = true;
        }
        
        if(getConfig().getBoolean("utils.mysql-enabled")){
        	SQL = new MySQL();
            SQL.tryConnect();
            
            if (SQL.isConnected()){
                Logger.log(Logger.LogLevel.SUCCESS, "Loading Tasks");
                // The task runs on the main thread with no delay, then every 6000 ticks, which is
                // five minutes at 20 ticks per second.
                new queryTask().runTaskTimer(this, 0, 6000);
            }
        }

        Logger.log(Logger.LogLevel.SUCCESS, "LIBS LOADED");
        Logger.log(Logger.LogLevel.SUCCESS, getPluginUsing() + " Plugin using this lib");

    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        Logger.log(Logger.LogLevel.INFO, "LIBS DISABLED");
    }

    /**
     * Counts plugins that declare NikoLibs as a hard or soft dependency. A plugin that names it in
     * both lists adds two.
     */
    private int getPluginUsing(){
        int plusing = 0;
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            // Check if plugin depends on nikolibs in plugin.yml
            if (plugin.getDescription().getDepend().contains("NikoLibs")) {
                plusing++;
            }
            if (plugin.getDescription().getSoftDepend().contains("NikoLibs")) {
                plusing++;
            }
        }
        return plusing;
    }

    public static NikoLibs getInstance() {
        return instance;
    }

    public static boolean isDebugging() {
        return debugging;
    }
}
