/*
 * Runs a SELECT over the users table on the shared MySQL connection as a Bukkit task, ignoring the
 * rows returned.
 */
package com.melvevan.nikolibs.tasks;

import com.melvevan.nikolibs.NikoLibs;
import com.melvevan.nikolibs.mysql.MySQL;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.scheduler.BukkitRunnable;

public class queryTask extends BukkitRunnable{

    public void run() {
        // Needs MySQL.connect to have run first; try-with-resources closes the statement.
        try (PreparedStatement st = MySQL.getConnection().prepareStatement("SELECT * FROM users")) {
            st.execute();
        } catch (SQLException e) {
            if (NikoLibs.isDebugging()){
                e.printStackTrace();
            }
        }
    }

}
