/*
 * Checked exception signalling an invalid resource configuration, created from a descriptive
 * message or from a wrapped underlying exception.
 */
package com.zalravio.android.avia.player.player.exception;

/**
 * Exception class for invalid resource configurations
 */
public class AviaResourceConfigurationException extends Exception {

    /**
     * Constructor
     */
    public AviaResourceConfigurationException(String message) {
        super(message);
    }

    /**
     * Constructor
     */
    public AviaResourceConfigurationException (Exception ex) {
        super(ex);
    }

}
