/*
 * Logs to logcat for the Avia code: AviaLog's own methods write under the fixed "Avia" tag with an
 * optional stack trace, and the nested Loggers object adds a one-shot bracketed label to the next
 * message logged on the same thread. Every path ends in Log.println.
 */
package com.zalravio.android.avia.common.logging

import android.util.Log

/**
 * Logging for the Avia libraries, to logcat under [TAG].
 */
object AviaLog {
    const val TAG = "Avia"

    @JvmStatic
    fun log(priority: Int, tag: String, message: String, tr: Throwable?) {
        // With a throwable, its stack trace follows the message on a new line, since println takes
        // no throwable itself.
        Log.println(priority, tag, if (tr != null) message + "\n" + Log.getStackTraceString(tr) else message)
    }

    @JvmStatic @JvmOverloads
    fun d(message: String, tr: Throwable? = null) = log(Log.DEBUG, TAG, message, tr)

    @JvmStatic @JvmOverloads
    fun i(message: String, tr: Throwable? = null) = log(Log.INFO, TAG, message, tr)

    @JvmStatic @JvmOverloads
    fun w(message: String, tr: Throwable? = null) = log(Log.WARN, TAG, message, tr)

    @JvmStatic @JvmOverloads
    fun e(message: String, tr: Throwable? = null) = log(Log.ERROR, TAG, message, tr)

    /**
     * Falls back to toString when the throwable has no message, so the line still names its class.
     */
    @JvmStatic
    fun e(tr: Throwable) = log(Log.ERROR, TAG, tr.message ?: tr.toString(), tr)

    /**
     * The same levels for Kotlin callers, with a one-shot [tag] that applies to the next message only.
     */
    object Loggers {
        // ThreadLocal, so a tag set on one thread is not applied to a message another thread logs.
        private val nextTag = ThreadLocal<String?>()

        // Returns this for chaining: Loggers.tag("net").d("timeout") logs "[net] timeout" under
        // TAG.
        fun tag(tag: String?): Loggers {
            nextTag.set(tag)
            return this
        }

        private fun log(priority: Int, message: String, tr: Throwable?) {
            val tag = nextTag.get()
            // Removing the tag right after reading it makes it apply to one message only; a null
            // tag leaves the message as it is.
            nextTag.remove()
            AviaLog.log(priority, TAG, if (tag != null) "[$tag] $message" else message, tr)
        }

        fun v(message: String, tr: Throwable? = null) = log(Log.VERBOSE, message, tr)
        fun d(message: String, tr: Throwable? = null) = log(Log.DEBUG, message, tr)
        fun i(message: String, tr: Throwable? = null) = log(Log.INFO, message, tr)
        fun w(message: String, tr: Throwable? = null) = log(Log.WARN, message, tr)
        fun e(message: String, tr: Throwable? = null) = log(Log.ERROR, message, tr)
        fun e(tr: Throwable) = log(Log.ERROR, tr.message ?: tr.toString(), tr)
    }
}
