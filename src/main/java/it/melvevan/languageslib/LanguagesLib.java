package it.melvevan.languageslib;

import it.melvevan.languageslib.objects.Default;
import it.melvevan.languageslib.objects.LanguagesConfig;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;

public class LanguagesLib {

    private static final Map<LanguagesConfig, YamlConfiguration> languages = new HashMap<>();

    /**
     * Writes <data folder>/<pathLang>/<defaultLanguage>.yml: what a user changed stays, the defaults it lacks are
     * added. The loaded file serves the Language objects of this config.
     */
    public static void initLanguage(LanguagesConfig config) {
        File file = new File(new File(config.getPlugin().getDataFolder(), config.getPathLang()), config.getDefaultLanguage() + ".yml");
        YamlConfiguration language = YamlConfiguration.loadConfiguration(file);
        for (Default def : config.getDefaults()) {
            language.addDefault(def.getPath(), def.getValue());
        }
        language.options().copyDefaults(true);
        try {
            language.save(file);
        } catch (IOException e) {
            config.getPlugin().getLogger().log(Level.SEVERE, "Could not save " + file, e);
        }
        languages.put(config, language);
    }

    static YamlConfiguration getLanguage(LanguagesConfig config) {
        return languages.get(config);
    }
}
