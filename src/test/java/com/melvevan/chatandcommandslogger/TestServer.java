package com.melvevan.chatandcommandslogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.bukkit.craftbukkit.v1_16_R1.CraftServer;

/**
 * The server stand-in in a folder of its own, loading NikoLibs and ChatAndCommandsLogger as plugins, and the logs
 * table of the database of config.yml.
 */
class TestServer {

    final File folder;
    CraftServer server;

    TestServer(String config) throws Exception {
        folder = Files.createTempDirectory("server").toFile();
        write("plugins/bStats/config.yml", "enabled: false\n");
        write("plugins/ChatAndCommandsLogger/config.yml", "querytime: 5\n" + config);
    }

    void write(String path, String text) throws Exception {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(folder, path).toPath()), StandardCharsets.UTF_8);
    }

    TestServer start() throws Exception {
        server = new CraftServer(folder);
        server.loadPlugin(new File("target/nikolibs"));
        server.loadPlugin(new File("target/classes"));
        server.enablePlugins();
        return this;
    }

    /** Runs console lines; what they print is what seen() looks at. */
    void run(String... lines) throws Exception {
        server.output.clear();
        for (String line : lines) {
            server.run(line);
        }
    }

    /** Waits up to 15 s for a console line that holds the text. */
    boolean seen(String text) throws Exception {
        return await(() -> server.output.stream().anyMatch(line -> line.contains(text)));
    }

    static boolean await(Callable<Boolean> check) throws Exception {
        for (int i = 0; i < 75 && !check.call(); i++) {
            Thread.sleep(200);
        }
        return check.call();
    }

    static Connection database() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://localhost:3306/minecraft?useSSL=false", "minecraft", "minecraft");
    }

    /** The rows of logs as "player message". */
    static List<String> logs() throws SQLException {
        List<String> rows = new ArrayList<>();
        try (Connection connection = database();
             ResultSet result = connection.createStatement().executeQuery("SELECT log_player, log_message FROM logs")) {
            while (result.next()) {
                rows.add(result.getString(1) + " " + result.getString(2));
            }
        }
        return rows;
    }

    /** Waits up to 15 s for the row that a query run inserts. */
    static boolean logged(String row) throws Exception {
        return await(() -> logs().contains(row));
    }
}
