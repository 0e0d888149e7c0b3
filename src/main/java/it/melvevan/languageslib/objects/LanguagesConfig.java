/*
 * Mutable holder for language settings: the owning plugin, a placeholder fix string, Default
 * entries, the default language name and a language path. Each field has a plain getter and
 * setter, with no validation or defaults, so unset fields stay null.
 */
package it.melvevan.languageslib.objects;

import org.bukkit.plugin.Plugin;

public class LanguagesConfig {
    private Plugin plugin;
    private String placeholderFix;
    private Default[] defaults;
    private String defaultLanguage;
    private String pathLang;

    public Plugin getPlugin() {
        return plugin;
    }

    public void setPlugin(Plugin plugin) {
        this.plugin = plugin;
    }

    public String getPlaceholderFix() {
        return placeholderFix;
    }

    public void setPlaceholderFix(String placeholderFix) {
        this.placeholderFix = placeholderFix;
    }

    public Default[] getDefaults() {
        return defaults;
    }

    /**
     * Stores the array reference as given, so later changes to it show through getDefaults.
     */
    public void setDefaults(Default[] defaults) {
        this.defaults = defaults;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(String defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public String getPathLang() {
        return pathLang;
    }

    public void setPathLang(String pathLang) {
        this.pathLang = pathLang;
    }
}
