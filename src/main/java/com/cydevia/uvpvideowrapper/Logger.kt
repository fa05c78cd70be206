package com.cydevia.uvpvideowrapper

import android.util.Log

/**
 * Logging for the video wrapper. Verbose and debug messages are written only while [enabled];
 * warnings and errors always are.
 */
object Logger {
    /**
     * Debug mode of the wrapper: besides logging, it shows warnings as toasts and turns some
     * misconfigurations into exceptions.
     */
    var enabled = false

    fun v(tag: String, message: String) {
        if (enabled) Log.v(tag, message)
    }

    fun d(tag: String, message: String) {
        if (enabled) Log.d(tag, message)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun w(tag: String, throwable: Throwable) {
        Log.w(tag, throwable)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun e(throwable: Throwable) {
        Log.e("VideoWrapper", throwable.message, throwable)
    }
}
