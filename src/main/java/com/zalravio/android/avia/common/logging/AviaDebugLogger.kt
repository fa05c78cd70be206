package com.zalravio.android.avia.common.logging

/**
 * Base of loggers that collect log messages somewhere else than logcat.
 */
abstract class AviaDebugLogger {
    abstract fun log(priority: Int, tag: String?, message: String, tr: Throwable?)
}
