package com.melvevan.chatandcommandslogger.utils;

import java.util.Arrays;
import java.util.List;

public class Utils {

    //login, register, change-password and unregister commands of auth plugins
    private static final List<String> authcommands = Arrays.asList("/login", "/l", "/log", "/register", "/reg",
            "/changepassword", "/changepass", "/cp", "/unregister", "/unreg");

    public static String formatList(List<String> list){
        return String.join(", ", list);
    }

    /**
     * True when the first word of the command line is an auth command, so that no password is stored.
     */
    public static boolean isAuthCommand(String command){
        return authcommands.contains(command.split(" ")[0].toLowerCase());
    }
}
