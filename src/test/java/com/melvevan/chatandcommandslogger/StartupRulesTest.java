package com.melvevan.chatandcommandslogger;

import static com.melvevan.chatandcommandslogger.TestServer.logs;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.sql.Connection;

import org.junit.jupiter.api.Test;

/**
 * Each test starts servers of its own, with the settings it needs.
 */
class StartupRulesTest {

    @Test
    void disableClosesThePool() throws Exception {
        TestServer test = new TestServer("").start();
        test.run("stop");
        assertTrue(test.seen("Mysql Disconnected"));
    }

    @Test
    void querytimeOutOfRangeDisablesThePlugin() throws Exception {
        TestServer test = new TestServer("querytime: 16\n").start();
        assertTrue(test.seen("Querytime is less than 5 or it's greater than 15"));
        test.run("join alice", "op alice", "cmd alice /logs");
        assertTrue(test.seen("[alice] Unknown command."));
        test.run("stop");
    }

    @Test
    void unreachableDatabaseLeavesThePluginEnabledWithNoTask() throws Exception {
        TestServer test = new TestServer("port: 1\n").start();
        assertFalse(test.server.output.stream().anyMatch(line -> line.contains("Tasks are loaded!")));
        test.run("join alice", "op alice", "cmd alice /logs enable");
        assertTrue(test.seen("The logs are already enabled!"));
        test.run("cmd alice /logs clear", "click alice 2");
        assertTrue(test.seen("Deletion aborted successfully!"));
        test.run("stop");
    }

    @Test
    void updateCheckComparesTheAnsweredVersion() throws Exception {
        String[] answer = {"1.0"};
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, answer[0].length());
            exchange.getResponseBody().write(answer[0].getBytes());
            exchange.close();
        });
        http.start();
        System.setProperty("spigotchecker.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/?resource=");
        TestServer test = new TestServer("").start();
        assertTrue(test.seen("The plugin is up to date."));
        test.run("stop");
        answer[0] = "2.0";
        test.start();
        assertTrue(test.seen("The plugin is not up to date! Update it!"));
        test.run("stop");
        http.stop(0);
    }

    @Test
    void autoresetEmptiesTheLogs() throws Exception {
        try (Connection connection = TestServer.database()) {
            connection.createStatement().execute("INSERT INTO logs (log_player, log_message) VALUES ('zoe', 'old line')");
        }
        TestServer test = new TestServer("autoreset:\n  enabled: true\n  time: 1\n").start();
        assertTrue(TestServer.await(() -> !logs().contains("zoe old line")));
        test.run("stop");
    }

    @Test
    void aLanguageLineEditedByHandIsKept() throws Exception {
        TestServer test = new TestServer("");
        test.write("plugins/ChatAndCommandsLogger/Lang/en.yml", "help:\n  hf: '&5Our logger'\n");
        test.start().run("join alice", "op alice", "cmd alice /logs");
        assertTrue(test.seen("[alice] §5Our logger"));
        String language = test.read("plugins/ChatAndCommandsLogger/Lang/en.yml");
        assertTrue(language.contains("hf: '&5Our logger'") && language.contains("playernotlogged: '&6Player not logged:'"));
        test.run("stop");
    }

    @Test
    void nikoLibsConnectsWhenMysqlIsEnabled() throws Exception {
        TestServer test = new TestServer("");
        test.write("plugins/NikoLibs/config.yml", "utils:\n  mysql-enabled: true\n");
        test.start();
        assertTrue(test.seen("Mysql is connected!"));
        assertTrue(test.seen("Loading Tasks"));
        Object nikoLibs = test.server.getPluginManager().getPlugins()[0];
        assertNotNull(nikoLibs.getClass().getField("SQL").get(nikoLibs));
        test.run("stop");
        test.write("plugins/NikoLibs/config.yml", "utils:\n  mysql-enabled: true\nport: 1\n");
        test.start();
        assertTrue(test.seen("Mysql is not connected!"));
        assertTrue(test.seen("LIBS LOADED"));
        test.run("stop");
    }
}
