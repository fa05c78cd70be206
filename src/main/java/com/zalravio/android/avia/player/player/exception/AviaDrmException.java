package com.zalravio.android.avia.player.player.exception;

/**
 * Exception class used to define general DRM exceptions
 */
public class AviaDrmException extends Exception {

    /**
     * Constructor
     */
	public AviaDrmException(String message) {
        // Carries only a message, with no cause attached.
        super(message);
    }

    /**
     * Constructor
     */
	public AviaDrmException(Exception ex) {
        // Keeps ex as the cause, so its stack trace is preserved.
        super(ex);
    }
}
