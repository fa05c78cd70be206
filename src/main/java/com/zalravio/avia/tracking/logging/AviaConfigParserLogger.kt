/*
 * Forwards parser log messages to a replaceable sink, filling in defaults when the tag or severity
 * is null.
 */
package com.zalravio.avia.tracking.logging

object AviaConfigParserLogger {
    /**
     * Volatile so other threads see a replaced sink; by default every message is discarded.
     */
    @Volatile
    var logger: (message: String, tag: String, severity: LogSeverity, tr: Throwable?) -> Unit =
        { _, _, _, _ -> }

    internal fun log(
        message: String,
        tag: String? = "ConfigParser",
        severity: LogSeverity? = LogSeverity.INFO,
        tr: Throwable? = null,
    ) {
        logger(message, tag ?: "ConfigParser", severity ?: LogSeverity.INFO, tr)
    }
}
