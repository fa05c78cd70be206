package com.zalravio.android.avia.player.player.exception;

/**
 * Exception wrapper class for ResourceProvider exceptions
 */
public class AviaResourceProviderException extends Exception {

    /**
     * Constructor
     */
    public AviaResourceProviderException(String message) {
        // Carries only a message, with no cause attached.
        super(message);
    }

    /**
     * Constructor
     */
    public AviaResourceProviderException (Exception e) {
        // Keeps e as the cause. The VTT loader wraps its processing failures this way.
        super(e);
    }
}
