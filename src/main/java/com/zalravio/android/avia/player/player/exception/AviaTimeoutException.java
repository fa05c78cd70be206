package com.zalravio.android.avia.player.player.exception;

/**
 * Exception class used to define general timeout exceptions
 */
public class AviaTimeoutException extends Exception {

    /**
     * Constructor
     */
	public AviaTimeoutException(String message) {
        // Carries only a message, with no cause attached.
        super(message);
    }

    /**
     * Constructor
     */
    public AviaTimeoutException(Exception e) {
        // Keeps e as the cause, so its stack trace is preserved.
        super(e);
    }
}
