package com.zalravio.android.avia.player.player.exception;

/**
 * Exception wrapper class for internal exceptions
 */
public class AviaInternalException extends Exception {

    /**
     * Constructor
     */
	public AviaInternalException(Exception ex) {
        // Keeps ex as the cause, so its stack trace is preserved.
        super(ex);
    }

    /**
     * Constructor
     */
    public AviaInternalException(String s) {
        // Carries only a message, with no cause attached.
        super(s);
    }
}
