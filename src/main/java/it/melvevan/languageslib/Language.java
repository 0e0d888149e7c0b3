package it.melvevan.languageslib;

import it.melvevan.languageslib.objects.LanguagesConfig;
import it.melvevan.languageslib.objects.Placeholder;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

/**
 * Messages of the language file that LanguagesLib.initLanguage loaded for the config, read when they are asked for,
 * with & colour codes translated.
 */
public class Language {

    private LanguagesConfig config;

    public Language(LanguagesConfig config) {
        this.config = config;
    }

    public String getString(String path) {
        return ChatColor.translateAlternateColorCodes('&', LanguagesLib.getLanguage(config).getString(path));
    }

    public List<String> getStringList(String path) {
        List<String> lines = new ArrayList<>();
        for (String line : LanguagesLib.getLanguage(config).getStringList(path)) {
            lines.add(ChatColor.translateAlternateColorCodes('&', line));
        }
        return lines;
    }

    public String getReplaceTags(String path, Placeholder... placeholders) {
        String text = getString(path);
        for (Placeholder placeholder : placeholders) {
            text = text.replace(config.getPlaceholderFix() + placeholder.getKey() + config.getPlaceholderFix(), placeholder.getValue());
        }
        return text;
    }
}
