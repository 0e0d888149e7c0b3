/*
 * Handles /logs and its help, list, add, remove, clear, enable, disable and reload subcommands,
 * each gated by its own permission. Every subcommand works on state held by the plugin instance,
 * which is captured when the command object is built. Changes to the whitelist of UUID strings and
 * to the logging flag are written into config.yml and saved at once, so they survive a restart.
 * Clear asks for confirmation in a one-row GUI before deleting through the plugin's SQLGetter.
 */
package com.melvevan.chatandcommandslogger.commands;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;
import com.melvevan.chatandcommandslogger.utils.SQLGetter;
import com.melvevan.chatandcommandslogger.utils.Utils;
import com.melvevan.nikolibs.builders.ItemBuilder;

import it.melvevan.languageslib.Language;
import it.melvevan.languageslib.objects.Placeholder;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.mattstudios.mf.annotations.Command;
import me.mattstudios.mf.annotations.Default;
import me.mattstudios.mf.annotations.Permission;
import me.mattstudios.mf.annotations.SubCommand;
import me.mattstudios.mf.annotations.WrongUsage;
import me.mattstudios.mf.base.CommandBase;
import me.mattstudios.mfgui.gui.guis.Gui;
import me.mattstudios.mfgui.gui.guis.GuiItem;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@Command("logs")
public class LogsCommand extends CommandBase {

    /**
     * Captured at construction, so onEnable must set the plugin instance before registering this
     * command; the same holds for lang below.
     */
    private ChatAndCommandsLogger instance = ChatAndCommandsLogger.getInstance();
    /**
     * Scratch list rebuilt on each "list" call; it only holds names for display.
     */
    private List<String>whitelistednames = new ArrayList<>();
    private Language lang = ChatAndCommandsLogger.getLang();

    //default command, check permissions
    @Default
    @Permission("chatandcommandslogger.help")
    public void sendHelp(final CommandSender sender){
            sender.sendMessage(lang.getString("help.hf"));
            sender.sendMessage(lang.getString("help.clear"));
            sender.sendMessage(lang.getString("help.enable"));
            sender.sendMessage(lang.getString("help.disable"));
            sender.sendMessage(lang.getString("help.add"));
            sender.sendMessage(lang.getString("help.remove"));
            sender.sendMessage(lang.getString("help.list"));
            sender.sendMessage(lang.getString("help.reload"));
            sender.sendMessage(lang.getString("help.hf"));
    }

    //subcommand command
    @SubCommand("list")
    @Permission("chatandcommandslogger.listplayers")
    public void listplayers(final CommandSender sender){
        sender.sendMessage(lang.getString("playernotlogged"));
        // Names are collected fresh from the whitelist each time. A whitelisted player who is
        // offline does not resolve to a Player and is left out, so the list can be shorter than
        // the whitelist.
        whitelistednames.clear();
        for (String uuid : instance.whitelistedplayers) {
            final UUID playeruuid = UUID.fromString(uuid);
            final Player p = Bukkit.getPlayer(playeruuid);
            //offline players can't be resolved here
            if (p != null) {
                whitelistednames.add(p.getName());
            }
        }
        sender.sendMessage("§e" + Utils.formatList(whitelistednames));
    }

    //subcommand command
    @SubCommand("add")
    @Permission("chatandcommandslogger.addplayer")
    @WrongUsage("§4Wrong Usage! §7Correct usage: /logs add <player>")
    public void addplayer(final CommandSender sender, final Player player){
        // The whitelist stores UUID strings, so the contains check keys on the UUID rather than
        // the name and prevents duplicate entries.
        if(instance.whitelistedplayers.contains(player.getUniqueId().toString())){
            sender.sendMessage(lang.getString("playeralreadyremoved"));
        }else{
            instance.whitelistedplayers.add(player.getUniqueId().toString());
            // The in-memory list is written back as the whole "whitelist" value, then saved, so a
            // reload or restart reads the same players.
            instance.getConfig().set("whitelist", instance.whitelistedplayers);
            instance.saveConfig();
            sender.sendMessage(lang.getReplaceTags("playerwillnotlogged", new Placeholder("player", player.getName())));
        }
    }

    //subcommand command
    @SubCommand("remove")
    @Permission("chatandcommandslogger.removeplayer")
    @WrongUsage("§4Wrong Usage! §7Correct usage: /logs remove <player>")
    public void removeplayer(final CommandSender sender, final Player player){
        if(instance.whitelistedplayers.contains(player.getUniqueId().toString())){
            // Also drops the name from the scratch list, although the next "list" call rebuilds
            // that list anyway.
            instance.whitelistedplayers.remove(player.getUniqueId().toString());
            whitelistednames.remove(player.getName());
            instance.getConfig().set("whitelist", instance.whitelistedplayers);
            instance.saveConfig();
            sender.sendMessage(lang.getReplaceTags("playerwilllogged", new Placeholder("player", player.getName())));
        }else{
            sender.sendMessage(lang.getReplaceTags("playeralreadylogged", new Placeholder("player", player.getName())));
        }
    }

    //subcommand command
    @SubCommand("clear")
    @Permission("chatandcommandslogger.clear")
    public void clearLogs(final Player sender){
        // Takes a Player because the confirmation is an inventory. One row gives nine slots; every
        // click is cancelled by default, so no item can be taken out.
        final Gui confirm = new Gui(1, lang.getString("guicleartitle"));
        confirm.setDefaultClickAction(event -> event.setCancelled(true));

        final GuiItem yes = new GuiItem(new ItemBuilder(Material.GREEN_STAINED_GLASS_PANE)
                .setName(lang.getString("guisure"))
                .setLore(lang.getStringList("truelore"))
                .toItemStack(), event -> {
            // With no database connection there is no data holder: nothing is deleted.
            if (ChatAndCommandsLogger.getInstance().data == null) {
                event.getWhoClicked().sendMessage(lang.getString("guidelatedfalse"));
                event.getWhoClicked().closeInventory();
                return;
            }
            // Logs are deleted only through this confirm button and only when a data holder
            // exists.
            ChatAndCommandsLogger.getInstance().data.removeAllLogs();
            event.getWhoClicked().sendMessage(lang.getString("guidelatedtrue"));
            event.getWhoClicked().closeInventory();
        });

        final GuiItem no = new GuiItem(new ItemBuilder(Material.RED_STAINED_GLASS_PANE).setName(lang.getString("guinotsure"))
                .setLore(lang.getStringList("falselore")).toItemStack(), event -> {
            event.getWhoClicked().sendMessage(lang.getString("guidelatedfalse"));
            event.getWhoClicked().closeInventory();
        });

        // The filler puts gray panes in every slot, and the yes and no buttons then go into slots
        // 2 and 6 of the nine-slot row.
        final GuiItem glass = new GuiItem(new ItemBuilder(Material.GRAY_STAINED_GLASS_PANE).setName(" ").toItemStack());
        confirm.getFiller().fill(glass);

        confirm.setItem(2, yes);
        confirm.setItem(6, no);
        confirm.open(sender);
    }

    //subcommand command
    @SubCommand("enable")
    @Permission("chatandcommandslogger.enablelogs")
    public void enablelogs(final CommandSender sender){
        // The flag and the config value are always changed together and the config is saved, so a
        // reload keeps the new state.
        if(instance.isLogsenabled()){
            sender.sendMessage(lang.getString("logsalreadyenabled"));
        }else{
            instance.getConfig().set("enabled", true);
            instance.setLogsenabled(true);
            instance.saveConfig();
            sender.sendMessage(lang.getString("logsenabled"));
        }
    }

    //subcommand command
    @SubCommand("disable")
    @Permission("chatandcommandslogger.disablelogs")
    public void disablelogs(final CommandSender sender){
        // Mirrors enable: it refuses when logging is already off, and otherwise clears the flag,
        // writes it to config and saves.
        if(!instance.isLogsenabled()){
            sender.sendMessage(lang.getString("logsalreadydisabled"));
        }else{
            instance.getConfig().set("enabled", false);
            instance.setLogsenabled(false);
            instance.saveConfig();
            sender.sendMessage(lang.getString("logsdisabled"));
        }
    }

    //subcommand command
    @SubCommand("reload")
    @Permission("chatandcommandslogger.reload")
    public void reload(final CommandSender sender){
        // Re-reads config.yml, the flag and the whitelist. The timers are unchanged, hence the
        // restart note sent below.
        instance.reload();
        // Reconnects only a dropped connection, and makes the data holder and table that a failed
        // connection at enable left out. No task is started or rescheduled here.
        if(!instance.SQL.isConnected()){
            // Reconnects only a dropped connection.
            instance.SQL.connect();
            if(instance.SQL.isConnected() && instance.data == null){
                instance.data = new SQLGetter();
                instance.data.create();
            }
        }
        // Both messages are sent even when the reconnect above fails.
        sender.sendMessage(lang.getString("reloadedsuccessfully"));
        sender.sendMessage(lang.getString("reloadquerytimemessage"));
    }

}
