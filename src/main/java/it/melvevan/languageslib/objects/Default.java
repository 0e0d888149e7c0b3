package it.melvevan.languageslib.objects;

import java.util.List;

/**
 * A line of the language file and the value it gets when the file lacks it: a String or a list of Strings.
 */
public class Default {
    private String path;
    private Object value;

    public Default(String path, String value) {
        this.path = path;
        this.value = value;
    }

    public Default(String path, List<String> value) {
        this.path = path;
        this.value = value;
    }

    public String getPath() {
        return path;
    }

    public Object getValue() {
        return value;
    }
}
