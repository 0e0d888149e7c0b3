/*
 * Holds connection settings read from the plugin config and a HikariCP pool built from them.
 * connect must be called first: it applies the JDBC URL and credentials, then borrows one
 * Connection and keeps it in a field. getConnection hands that stored connection to callers such
 * as SQLGetter, and disconnect closes the pool.
 */
package com.melvevan.chatandcommandslogger.mysqlConnector;

import com.melvevan.chatandcommandslogger.ChatAndCommandsLogger;
import com.zaxxer.hikari.HikariDataSource;

import java.sql.Connection;
import java.sql.SQLException;

public class MySQL {

    /**
     * These fields are read once, when the object is constructed, so a config change needs a new
     * MySQL instance.
     */
    private String host = ChatAndCommandsLogger.getInstance().getConfig().getString("host");
    private int port = ChatAndCommandsLogger.getInstance().getConfig().getInt("port");
    private String database = ChatAndCommandsLogger.getInstance().getConfig().getString("database_name");
    private String username = ChatAndCommandsLogger.getInstance().getConfig().getString("username");
    private String password = ChatAndCommandsLogger.getInstance().getConfig().getString("password");

    public HikariDataSource dataSource = new HikariDataSource();
    /**
     * This stays null if connect was never called or if borrowing the connection failed.
     */
    public Connection connection;

    public boolean isConnected(){
        // This reports whether the pool is running, not whether the stored connection still works.
        return dataSource.isRunning();
    }

    public void connect(){

        setConfig();

        try {
            connection = dataSource.getConnection();
        } catch (SQLException throwables) {
            // The failure is only printed, so callers later get a null connection.
            throwables.printStackTrace();
        }

    }

    private void setConfig(){
        dataSource.setJdbcUrl("jdbc:mysql://" + host + ":" + port + "/" + database);
        dataSource.setUsername(username);
        dataSource.setPassword(password);
    }

    public void disconnect(){
        // The guard makes a second disconnect call do nothing.
        if (!dataSource.isClosed()){
            dataSource.close();
        }
    }

    public Connection getConnection(){
        return connection;
    }

}
