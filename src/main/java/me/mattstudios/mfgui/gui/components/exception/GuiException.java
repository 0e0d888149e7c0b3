package me.mattstudios.mfgui.gui.components.exception;

/**
 * Custom GUI Exception for throwing exceptions to users.
 *
 */
public final class GuiException extends RuntimeException {

    /**
     * Instantiates a custom GUI exception that can be thrown.
     *
     * @param message The message that will be shown.
     */
    public GuiException(final String message) {
        // Extends RuntimeException, so callers need not declare or catch it.
        super(message);
    }

}
