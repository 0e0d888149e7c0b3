/*
 * Builds a BungeeCord chat TextComponent with optional colour, hover text and a click action,
 * through chained calls. setText must come first, because it creates the component that every
 * other setter changes. Calling setText again starts a fresh component and drops earlier settings.
 * build returns the component itself.
 */
package com.melvevan.nikolibs.builders;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

public class TextComponentBuilder {

    /**
     * This is null until setText runs, so calling any other setter first throws a
     * NullPointerException.
     */
    private TextComponent txtcomponent;

    public TextComponentBuilder setText(String text){
        this.txtcomponent = new TextComponent(text);
        return this;
    }

    public TextComponentBuilder setTextColor(ChatColor color){
        this.txtcomponent.setColor(color);
        return this;
    }

    public TextComponentBuilder setHoverText(String text){
        // The hover shows the given text as a single plain component.
        txtcomponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(text).create()));
        return this;
    }

    public TextComponentBuilder setUrl(String url){
        // setUrl, setCommand and setCommandSuggestion share one click event, so whichever is
        // called last wins.
        this.txtcomponent.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
        return this;
    }

    public TextComponentBuilder setCommand(String command){
        // RUN_COMMAND makes the clicking player send the command, whereas SUGGEST_COMMAND only
        // places it in their chat box.
        this.txtcomponent.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        return this;
    }

    public TextComponentBuilder setCommandSuggestion(String command){
        this.txtcomponent.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command));
        return this;
    }

    public TextComponent build(){
        return this.txtcomponent;
    }
}
