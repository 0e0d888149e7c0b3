/*
 * Manages one MySQL connection over JDBC, built from host, port, database name and credentials
 * read from the plugin config. connect opens it only when none is stored. tryConnect wraps connect
 * and logs success or failure, while tryConnectE stays silent except for debug stack traces.
 * disconnect closes and clears the connection so a later connect can open a fresh one, and static
 * getConnection hands it to other code.
 */
package com.melvevan.nikolibs.mysql;

import com.melvevan.nikolibs.NikoLibs;
import com.melvevan.nikolibs.utils.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

    /**
     * These values are read once, when an instance is constructed, so later config changes need a
     * new instance.
     */
    private String host = NikoLibs.getInstance().getConfig().getString("host");
    private int port = NikoLibs.getInstance().getConfig().getInt("port");
    private String database = NikoLibs.getInstance().getConfig().getString("database_name");
    private String username = NikoLibs.getInstance().getConfig().getString("username");
    private String password = NikoLibs.getInstance().getConfig().getString("password");

    /**
     * Static: all instances share one connection, opened by connect() when none is stored.
     */
    private static Connection connection;

    public boolean isConnected() {
        // Only checks that a connection object is stored, not that it is still open.
        return connection != null;
    }

    public void connect() throws ClassNotFoundException, SQLException {
        if (!isConnected()) {
            // If the driver class is absent, ClassNotFoundException propagates before any
            // connection attempt.
            Class.forName("com.mysql.jdbc.Driver");
            connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database,
                    username, password);
        }
    }

    public void tryConnect() {
        try {
            connect();
        } catch (ClassNotFoundException | SQLException e) {
            if(NikoLibs.isDebugging()){
                e.printStackTrace();
            }
            Logger.log(Logger.LogLevel.ERROR, "Mysql is not connected!");
            // Returning here skips the success message below.
            return;
        }
        if(isConnected()){
            Logger.log(Logger.LogLevel.INFO, "Mysql is connected!");
        }
    }

    public void tryConnectE() {
        try {
            connect();
        } catch (ClassNotFoundException | SQLException e) {
            if(NikoLibs.isDebugging()){
                e.printStackTrace();
            }
        }
    }

    public void disconnect() {
        if (isConnected()) {
            try {
                connection.close();
            } catch (SQLException e) {
                if(NikoLibs.isDebugging()){
                    e.printStackTrace();
                }
            }
            // Cleared even when close throws, so isConnected turns false and connect can reopen.
            connection = null;
        }
    }

    public static Connection getConnection() {
        return connection;
    }

}
