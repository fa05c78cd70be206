/*
 * Defines the three severity levels that are passed to the parser log sink.
 */
package com.zalravio.avia.tracking.logging

enum class LogSeverity {
    INFO, WARNING, ERROR
}
