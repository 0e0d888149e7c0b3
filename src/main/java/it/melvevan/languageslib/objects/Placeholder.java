package it.melvevan.languageslib.objects;

/**
 * A tag of a language line, written between the config's placeholderFix, and the text that replaces it.
 */
public class Placeholder {
    private String key;
    private String value;

    public Placeholder(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
