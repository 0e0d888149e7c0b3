/*
 * Runs the plugin's SQL over the single connection held by its MySQL object: it creates the logs
 * table, inserts one queued Log, or truncates the table. Each method prepares and closes its own
 * statement. Every SQLException is printed rather than thrown, so callers never learn that a
 * statement failed. The table must exist, as create makes it, before insertLog or removeAllLogs
 * can work.
 */
package com.melvevan.chatandcommandslogger.utils;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;
import com.melvevan.chatandcommandslogger.utils.obj.Log;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.entity.Player;

public class SQLGetter {

    private ChatAndCommandsLogger plugin = ChatAndCommandsLogger.getInstance();

    public void insertLog(Log log){
        Player player = log.getPlayer();
        String message = log.getMessage();

        // Only the player's name is stored, not the UUID. The row's time comes from the column
        // default.
        try (PreparedStatement ps = plugin.SQL.getConnection().prepareStatement("INSERT INTO logs (log_player, " +
                    "log_message) VALUES (?, ?)")) {

            ps.setString(1, player.getName());
            ps.setString(2, message);
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeAllLogs(){
        // TRUNCATE removes every row and resets the auto-increment counter.
        try (PreparedStatement ps = plugin.SQL.getConnection().prepareStatement("TRUNCATE logs;")) {
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void create(){
        // Names can hold up to 100 characters and messages up to 256. The time defaults to the
        // moment of insert and is refreshed if the row is updated. IF NOT EXISTS lets this run on
        // every start.
        try (PreparedStatement ps = plugin.SQL.getConnection().prepareStatement("CREATE TABLE IF " +
                    "NOT EXISTS `logs` (`log_id` int(11) NOT NULL AUTO_INCREMENT,`log_player` varchar(100) NOT NULL " +
                    "DEFAULT '0',`log_message` varchar(256) NOT NULL DEFAULT '0',`log_dateandtime` datetime NOT NULL " +
                    "DEFAULT " +
                    "CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,PRIMARY KEY (`log_id`)) " +
                    "ENGINE=InnoDB " +
                    "AUTO_INCREMENT=1 DEFAULT CHARSET=latin1;")) {
            ps.execute();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
