/*
 * Bukkit plugin entry point that records player chat and commands into MySQL, and holds the state
 * the logs command and the scheduled tasks work from. onEnable runs in a fixed order: it publishes
 * the static instance, registers the command and listeners, fills the GUI lore, sets up the
 * language strings and reloads the whitelist from config. It then connects to MySQL, and only on a
 * connection does it create the SQLGetter, create its storage and start the async query task and
 * the optional reset task. The logging flag, the whitelist of UUID strings, the static instance
 * and the static language objects are shared with LogsCommand, which reads and changes them
 * directly.
 */
package com.melvevan.chatandcommandslogger;

import com.melvevan.chatandcommandslogger.commands.LogsCommand;
import com.melvevan.chatandcommandslogger.listeners.AsyncChatListener;
import com.melvevan.chatandcommandslogger.listeners.PlayerCommandPreProcessListener;
import com.melvevan.chatandcommandslogger.mysqlConnector.MySQL;
import com.melvevan.chatandcommandslogger.tasks.QueryTask;
import com.melvevan.chatandcommandslogger.tasks.ResetTask;
import org.bstats.bukkit.Metrics;
import com.melvevan.chatandcommandslogger.utils.SQLGetter;
import com.melvevan.chatandcommandslogger.utils.SpigotChecker;
import com.melvevan.nikolibs.utils.Logger;

import it.melvevan.languageslib.Language;
import it.melvevan.languageslib.LanguagesLib;
import it.melvevan.languageslib.objects.Default;
import it.melvevan.languageslib.objects.LanguagesConfig;

import java.util.ArrayList;
import java.util.List;

import me.mattstudios.mf.base.CommandManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class ChatAndCommandsLogger extends JavaPlugin {

    /**
     * Stays connected or not after onEnable; LogsCommand.reload may connect it again later.
     */
    public MySQL SQL;

    /**
     * Left null when the first connection fails; LogsCommand checks for null before clearing logs
     * and creates it on a later successful reconnect.
     */
    public SQLGetter data;

    private static ChatAndCommandsLogger instance;

    //timers
    private int secondsqueryes = getConfig().getInt("querytime");
    /**
     * Both timers are read once, when the plugin object is built, and reload never re-reads them,
     * so a changed value needs a restart. They are seconds and are multiplied by 20 when
     * scheduled.
     */
    private int secondsautoreset = getConfig().getInt("autoreset.time");

    //boolean settings
    public boolean logsenabled = getConfig().getBoolean("enabled");

    //List of player UUIDs excluded from logging
    public List<String>whitelistedplayers = getConfig().getStringList("whitelist");


    //lore for command gui
    private static List<String> truelore = new ArrayList<>();
    /**
     * Both lore lists are filled in onEnable before setLangConfig passes them as the "truelore"
     * and "falselore" defaults, which the clear GUI reads back through lang.getStringList.
     */
    private static List<String> falselore = new ArrayList<>();


    /**
     * The Language object is built around this config object, and setLangConfig fills the same
     * object in before LanguagesLib.initLanguage runs.
     */
    public static LanguagesConfig langconfig = new LanguagesConfig();
    public static Language lang = new Language(langconfig);


    @Override
    public void onEnable() {
        long time = System.currentTimeMillis();
        Logger.log(Logger.LogLevel.OUTLINE,"     ChatAndCommandsLogger     ");
        Logger.log(Logger.LogLevel.INFO,"Plugin is loading...");

        Logger.log(Logger.LogLevel.INFO,"Managers are loading...");
        // Must be set before registerCommandManager, because constructing LogsCommand reads
        // getInstance() and getLang() into its fields.
        instance = this;
        registerCommandManager();
        //register the truelore and falselore list for the commands
        truelore.add(" ");
        truelore.add("§7By clicking this button you will delete all logs!");
        truelore.add(" §cThis action is not reversible");
        truelore.add(" ");
        falselore.add(" ");
        falselore.add("§7You won't delete anything");
        falselore.add(" ");


        //listeners registered
        getServer().getPluginManager().registerEvents(new AsyncChatListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerCommandPreProcessListener(), this);

        //register bstats
        new Metrics(this, 10769);
        // Runs after the lore lists are filled, so the truelore and falselore defaults hold their
        // lines.
        setLangConfig();
        Logger.log(Logger.LogLevel.INFO,"Managers are loaded!");

        Logger.log(Logger.LogLevel.INFO,"Configs are loading...");
        //load configs
        getConfig().options().copyDefaults(true);
        // The field initializer read the whitelist before copyDefaults; this re-reads it into the
        // same list object, so every reference to the list stays valid.
        whitelistedplayers.clear();
        whitelistedplayers.addAll(getConfig().getStringList("whitelist"));
        saveConfig();
        Logger.log(Logger.LogLevel.INFO,"Configs are loaded!");

        Logger.log(Logger.LogLevel.INFO,"Mysql is loading...");
        //mysql data
        SQL = new MySQL();
        SQL.connect();

        // When the connection fails, no table is created and no task runs, but the update check
        // still does.
        if(SQL.isConnected()){
            data = new SQLGetter();
            data.create();
            Logger.log(Logger.LogLevel.INFO,"Tasks are loading...");
            //start the async query task
            if (secondsqueryes < 5 || secondsqueryes > 15){
                Logger.log(Logger.LogLevel.ERROR,"Querytime is less than 5 or it's greater than 15, Task Cannot Start, Disabling Plugin!");
                getServer().getPluginManager().disablePlugin(this);
                //cancel timers tasks
                Bukkit.getScheduler().cancelTasks(this);
                return;
            }else{
                // Starts with no delay and repeats every secondsqueryes * 20 ticks; for example,
                // 10 seconds gives a period of 200 ticks.
                new QueryTask().runTaskTimerAsynchronously(this, 0, secondsqueryes * 20);
            }

            //autoreset logs task
            if(getConfig().getBoolean("autoreset.enabled")) {
                // Runs only when autoreset.enabled is true; for example, an autoreset.time of 3600
                // gives a period of 72000 ticks.
                new ResetTask().runTaskTimerAsynchronously(this, 0, secondsautoreset * 20);
            }
            Logger.log(Logger.LogLevel.INFO,"Tasks are loaded!");
        }

        //check updates
        Logger.log(Logger.LogLevel.INFO,"Checking updates...");
        int resourceId = 89886;
        // The version reported by SpigotChecker is compared with plugin.yml's version ignoring
        // case, and only equal strings count as up to date.
        new SpigotChecker(this, resourceId).getLatestVersion(version -> {
            if (this.getDescription().getVersion().equalsIgnoreCase(version)) {
                Logger.log(Logger.LogLevel.SUCCESS,"The plugin is up to date. ");
            } else {
                Logger.log(Logger.LogLevel.ERROR,"The plugin is not up to date! Update it!");
            }
        });
        // Time is measured from the start of onEnable, so it includes the MySQL connect attempt.
        Logger.log(Logger.LogLevel.SUCCESS,"The plugin has loaded in " + (System.currentTimeMillis() - time) + "ms!");
        Logger.log(Logger.LogLevel.OUTLINE,"     ChatAndCommandsLogger     ");

    }

    //register command manager
    private void registerCommandManager() {
        // Registers LogsCommand and replaces the framework's console, permission and
        // unknown-command messages with the plugin's own text.
        final CommandManager manager = new CommandManager(this);
        //logs manager
        manager.register(new LogsCommand());

        //messages for console
        manager.getMessageHandler().register("cmd.no.console", sender -> {
            sender.sendMessage(ChatColor.RED + "This command can't be used in the console!");
        });

        //messages for permission
        manager.getMessageHandler().register("cmd.no.permission", sender -> {
            sender.sendMessage("§4You don't have the permission to use this command!");
        });

        //messages for command doesen't exist
        manager.getMessageHandler().register("cmd.no.exists", sender -> {
            sender.sendMessage("§4This command doesen't exists!");
        });
    }

    /**
     * Uses the Lang folder, "%" as the placeholder marker and English as the default language.
     * Each Default pairs a key with fallback text, and "%player%" in the text is filled by
     * getReplaceTags with a Placeholder named "player".
     */
    public void setLangConfig(){
        langconfig.setPlugin(this);

        langconfig.setPathLang("Lang");
        langconfig.setPlaceholderFix("%");
        langconfig.setDefaultLanguage("en");
        langconfig.setDefaults(new Default[]{new Default("playernotlogged", "&6Player not logged:"),
                new Default("playeralreadyremoved", "&c(&4!&c) &4The player is already removed from logging!"),
                new Default("playerwillnotlogged", "&a(&2!&a) &2The player %player% will not logged anymore!"),
                new Default("playeralreadylogged", "&c(&4!&c) &4The player %player% is already logged!"),
                new Default("playerwilllogged", "&a(&2!&a) &2The player %player% will be logged!"),
                new Default("guicleartitle", "&6Are you sure?"),
                new Default("guidelatedtrue", "&a(&2!&a) &2Deletion completed successfully!"),
                new Default("guidelatedfalse", "&a(&2!&a) &2Deletion aborted successfully!"),
                new Default("guisure", "&aYes i'm 100% sure!"),
                new Default("guinotsure", "&4No, i'm not!"),
                new Default("logsalreadyenabled", "&c(&4!&c) &4The logs are already enabled!"),
                new Default("logsenabled", "&a(&2!&a) &2Logs have been enabled!"),
                new Default("logsalreadydisabled", "&c(&4!&c) &4The logs are already disabled!"),
                new Default("logsdisabled", "&a(&2!&a) &2Logs have been disabled!"),
                new Default("reloadedsuccessfully", "&a(&2!&a) &2Configs reloaded succesfully!"),
                new Default("reloadquerytimemessage", "&7Please note that if you changed querytime you will need a server restart!"),
                new Default("truelore", truelore),
                new Default("falselore", falselore),
                new Default("help.hf", "&r      §6ChatAndCommandsLogger     "),
                new Default("help.clear", "&r  &e/logs clear - Removes all logs"),
                new Default("help.enable", "&r  &e/logs enable - Enables logging"),
                new Default("help.disable", "&r  &e/logs disable - Disables logging"),
                new Default("help.add", "&r  &e/logs add <player> - Disables logging for a specific player"),
                new Default("help.remove", "&r  &e/logs remove <player> - Enables logging for a specific player that you previously removed"),
                new Default("help.list", "&r  &e/logs list - List all players you disabled logging"),
                new Default("help.reload", "&r  &e/logs reload - Make a reload of all configs")});

        // Must run after every setter above, since it initialises the shared Language from this
        // config.
        LanguagesLib.initLanguage(getLangconfig());
    }
    /**
     * Re-reads the config file, logsenabled and whitelistedplayers. Both timers keep their current
     * values.
     */
    public void reload(){
        this.reloadConfig();
        logsenabled = getConfig().getBoolean("enabled");
        whitelistedplayers.clear();
        whitelistedplayers.addAll(getConfig().getStringList("whitelist"));
    }

    @Override
    public void onDisable() {
        long time = System.currentTimeMillis();
        // Disconnects only an open connection, so a connection that failed at enable is skipped.
        if(SQL.isConnected()){
            SQL.disconnect();
            Logger.log(Logger.LogLevel.INFO,"Mysql Disconnected");
        }

        Logger.log(Logger.LogLevel.INFO,"Plugin disabled succesfully in " + (System.currentTimeMillis() - time) + "ms!");
    }

    //get instance
    public static ChatAndCommandsLogger getInstance(){
        return instance;
    }

    public boolean isLogsenabled() {
        return logsenabled;
    }

    public void setLogsenabled(boolean logsenabled) {
        this.logsenabled = logsenabled;
    }

    /**
     * Returns the live list, so the add and remove subcommands change what the plugin holds
     * without any copy.
     */
    public List<String> getWhitelistedplayers() {
        return whitelistedplayers;
    }

    public static LanguagesConfig getLangconfig() {
        return langconfig;
    }

    public static Language getLang() {
        return lang;
    }
}
