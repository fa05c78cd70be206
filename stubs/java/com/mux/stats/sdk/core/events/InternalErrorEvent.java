// Stand-in for the Mux Data core SDK (not served): an error reported by the player integration.
package com.mux.stats.sdk.core.events;

public class InternalErrorEvent implements IEvent {
    private final int errorCode;
    private final String errorMessage;
    private final String errorContext;

    public InternalErrorEvent(int errorCode, String errorMessage, String errorContext) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorContext = errorContext;
    }

    @Override
    public String getType() {
        return "internalerror";
    }

    @Override
    public String toString() {
        return "internalerror(" + errorCode + ", " + errorMessage + ", " + errorContext + ")";
    }
}
