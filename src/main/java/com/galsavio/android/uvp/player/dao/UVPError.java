package com.galsavio.android.uvp.player.dao;

import com.galsavio.android.uvp.player.core.util.Util;

import java.io.Serializable;

/**
 * This class represents an error that has occurred during playback of a media file for an
 * {@link VideoItem} object.
 */

public final class UVPError implements Serializable {
    /**
     * This values indicates that this error is of this type. It means that player cannot continue playback if this
     * occurs.
     */
    public final static int ERROR_CLASS_CRITICAL = 100;

    /**
     * This value indicates that the error is of this type. It means that player can continue playback if this occurs,
     * but there are issues.
     */
    public final static int ERROR_CLASS_NON_CRITICAL = 101;

    private final int errorClass;
    private final String message;
    private final String detailedMessage;
    private final Exception exception;
    private final int errorCode;

    /**
     * The constructor does not set this, so it stays 0 until setCriticalErrorCount is called. It
     * is the only mutable field.
     */
    private long criticalErrorCount;

    /**
     * errorClass is meant to be ERROR_CLASS_CRITICAL or ERROR_CLASS_NON_CRITICAL, but any int is
     * stored as given.
     */
    public UVPError(int errorClass, String message, String detailedMessage, Exception exception, int defaultCodeVal) {
        super();
        this.errorClass = errorClass;
        this.message = message;
        this.detailedMessage = detailedMessage;
        this.exception = exception;
        // The code is worked out once, here, from the class, message, exception and default value.
        // All four are final, so it never needs recomputing.
        this.errorCode = Util.getErrorCode(errorClass, message, exception, defaultCodeVal);
    }

    /**
     * Returns the number of critical errors found when this item was setup for playback.
     *
     * @return long the number of errors
     */
    public long getCriticalErrorCount() {
        return criticalErrorCount;
    }

    public void setCriticalErrorCount(long criticalErrorCount) {
        this.criticalErrorCount = criticalErrorCount;
    }

    /**
     * The error code for this error, as mapped from standard error codes.
     *
     * @return int This error code for this error.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * This error's class type.
     *
     * @return int This error's class type.
     */
    public int getErrorClass() {
        return errorClass;
    }

    /**
     * This error's general message.
     *
     * @return java.lang.String This error's general message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * This error's message.
     *
     * @return java.lang.String This error's message.
     */
    public String getDetailedMessage() {
        return detailedMessage;
    }

    /**
     * This error's associated exception.
     *
     * @return java.lang.Exception This error's associated exception.
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Returns a string representation of the object. In general, the toString method returns a string that "textually
     * represents" this object. The result should be a concise but informative representation that is easy for a person
     * to read.
     *
     * @return a string representation of the object.
     */
    public String toString() {
        StringBuilder infoSb = new StringBuilder();
        // Any class other than the two constants adds no label, so the string then starts with
        // ",Message: ".
        switch (errorClass) {
            case ERROR_CLASS_CRITICAL:
                infoSb.append("Class: CRITICAL");
                break;
            case ERROR_CLASS_NON_CRITICAL:
                infoSb.append("Class: NON-CRITICAL");
                break;
        }

        infoSb.append(",Message: ")
                .append(Util.emptyIfNull(message))
                .append("/").append(Util.emptyIfNull(detailedMessage));
        // Only the runtime class name of the exception is written, not its message or stack trace.
        if (null != exception) {
            infoSb.append(",Exception Class: ").append(exception.getClass().getName());
        } else {
            infoSb.append(",Exception Class: Undefined");
        }
        return infoSb.toString();
    }
}
