package com.zalravio.android.avia.player.player.exception;

/**
 * Thrown to stop a network request while a critical error is already being handled
 */
public class AviaCriticalErrorInProgressException extends Exception {

    /**
     * Constructor
     */
    public AviaCriticalErrorInProgressException() {
        super("Critical error in progress");
    }
}
