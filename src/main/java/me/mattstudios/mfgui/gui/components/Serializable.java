package me.mattstudios.mfgui.gui.components;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Serialization contract for guis, describing a gui's layout and items as lines of text.
 *
 */
public interface Serializable {

    /**
     * Encodes the gui into a list of strings.
     *
     * @return the list of strings representing the gui items
     */
    List<String> encodeGui();

    /**
     * Decodes the gui from a list of strings representing it's layout and items
     *
     * @param lines the list of lines
     */
    void decodeGui(@NotNull final List<String> lines);

}
