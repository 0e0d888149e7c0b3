package com.melvevan.chatandcommandslogger;

import static com.melvevan.chatandcommandslogger.TestServer.logged;
import static com.melvevan.chatandcommandslogger.TestServer.logs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ChatAndCommandsLoggerTest {

    static TestServer test;

    @BeforeAll
    static void start() throws Exception {
        test = new TestServer("excluded:\n- /help\n").start();
        test.run("join alice", "op alice", "join bob");
    }

    @AfterAll
    static void stop() throws Exception {
        test.run("stop");
    }

    @Test
    void enableWritesConfigLanguageAndTable() throws Exception {
        assertTrue(test.read("plugins/ChatAndCommandsLogger/config.yml").contains("database_name: minecraft"));
        assertTrue(test.read("plugins/ChatAndCommandsLogger/Lang/en.yml").contains("reload: '&r  &e/logs reload"));
        assertTrue(test.read("plugins/bStats/config.yml").contains("serverUuid"));
        logs();
    }

    @Test
    void chatIsLogged() throws Exception {
        test.run("chat alice hello there");
        assertTrue(logged("alice hello there"));
    }

    @Test
    void commandsAreLoggedButAuthAndExcludedOnesAreNot() throws Exception {
        test.run("cmd alice /LOGIN secret", "cmd alice /reg secret secret", "cmd alice /help", "cmd alice /list all");
        assertTrue(logged("alice /list all"));
        assertFalse(logs().stream().anyMatch(row -> row.contains("secret") || row.equals("alice /help")));
    }

    @Test
    void helpShowsNineColouredLines() throws Exception {
        test.run("cmd alice /logs");
        assertEquals(9, test.server.output.size());
        assertEquals("[alice] §r  §e/logs clear - Removes all logs", test.server.output.get(1));
    }

    @Test
    void addStopsLoggingAPlayer() throws Exception {
        test.run("join carol", "cmd alice /logs add carol");
        assertTrue(test.seen("[alice] §a(§2!§a) §2The player carol will not logged anymore!"));
        test.run("chat carol not logged", "cmd carol /not logged", "chat alice after carol");
        assertTrue(logged("alice after carol"));
        assertFalse(logs().stream().anyMatch(row -> row.startsWith("carol")));
    }

    @Test
    void listNamesThePlayersNotLogged() throws Exception {
        test.run("join dave", "cmd alice /logs add dave", "cmd alice /logs list");
        assertTrue(test.seen("[alice] §6Player not logged:"));
        assertTrue(test.seen("dave"));
    }

    @Test
    void removeLogsAPlayerAgain() throws Exception {
        test.run("join erin", "cmd alice /logs add erin", "cmd alice /logs remove erin", "cmd alice /logs remove erin");
        assertTrue(test.seen("[alice] §a(§2!§a) §2The player erin will be logged!"));
        assertTrue(test.seen("The player erin is already logged!"));
        test.run("chat erin logged again");
        assertTrue(logged("erin logged again"));
    }

    @Test
    void disableAndEnableLogging() throws Exception {
        test.run("cmd alice /logs disable", "chat alice while disabled", "cmd alice /logs disable");
        assertTrue(test.seen("Logs have been disabled!"));
        assertTrue(test.seen("The logs are already disabled!"));
        test.run("cmd alice /logs enable", "chat alice while enabled");
        assertTrue(test.seen("Logs have been enabled!"));
        assertTrue(logged("alice while enabled"));
        assertFalse(logs().contains("alice while disabled"));
    }

    @Test
    void clearAsksThenDeletes() throws Exception {
        test.run("chat alice before clear", "cmd alice /logs clear");
        assertTrue(test.seen("[alice] inventory §6Are you sure?"));
        assertTrue(test.seen("2 GREEN_STAINED_GLASS_PANE §aYes i'm 100% sure!"));
        assertTrue(test.seen("6 RED_STAINED_GLASS_PANE §4No, i'm not!"));
        assertTrue(test.seen("4 GRAY_STAINED_GLASS_PANE  "));
        assertTrue(logged("alice before clear"));
        test.run("click alice 4", "click alice 6");
        assertEquals(Arrays.asList("[alice] §a(§2!§a) §2Deletion aborted successfully!"), test.server.output);
        assertFalse(logs().isEmpty());
        test.run("cmd alice /logs clear", "click alice 2");
        assertTrue(test.seen("Deletion completed successfully!"));
        assertTrue(logs().stream().noneMatch(row -> row.equals("alice before clear")));
    }

    @Test
    void reloadRereadsTheConfig() throws Exception {
        String config = test.read("plugins/ChatAndCommandsLogger/config.yml");
        test.write("plugins/ChatAndCommandsLogger/config.yml", config.replace("\nenabled: true\n", "\nenabled: false\n"));
        test.run("logs reload", "chat alice after reload");
        assertTrue(test.seen("Configs reloaded succesfully!"));
        test.write("plugins/ChatAndCommandsLogger/config.yml", config);
        test.run("logs reload", "chat alice logging again");
        assertTrue(logged("alice logging again"));
        assertFalse(logs().contains("alice after reload"));
    }

    @Test
    void frameworkRepliesToBadCalls() throws Exception {
        test.run("cmd bob /logs", "cmd alice /logs nothing", "cmd alice /logs add");
        assertTrue(test.seen("[bob] §4You don't have the permission to use this command!"));
        assertTrue(test.seen("[alice] §4This command doesen't exists!"));
        assertTrue(test.seen("[alice] §4Wrong Usage! §7Correct usage: /logs add <player>"));
    }

    @Test
    void buildersMakeABookAndAClickableText() throws Exception {
        ClassLoader nikolibs = test.server.getPluginManager().getPlugins()[0].getClass().getClassLoader();
        Object book = nikolibs.loadClass("com.melvevan.nikolibs.builders.BookBuilder").newInstance();
        call(call(call(book, "setTitle", "&6Rules"), "addPage", "one"), "addPage", "two");
        BookMeta meta = (BookMeta) ((ItemStack) call(book, "build")).getItemMeta();
        assertEquals("§6Rules", meta.getTitle());
        assertEquals(Arrays.asList("one", "two"), meta.getPages());
        Object text = nikolibs.loadClass("com.melvevan.nikolibs.builders.TextComponentBuilder").newInstance();
        call(call(call(text, "setText", "Vote"), "setHoverText", "Opens the page"), "setUrl", "https://example.org");
        TextComponent component = (TextComponent) call(text, "build");
        assertEquals("https://example.org", component.getClickEvent().getValue());
        assertEquals("Opens the page", TextComponent.toPlainText(component.getHoverEvent().getValue()));
    }

    private static Object call(Object target, String name, String... args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                return method.invoke(target, (Object[]) args);
            }
        }
        throw new NoSuchMethodException(name);
    }
}
