package com.zalravio.android.avia.common.logging

/**
 * Receives every message logged through [AviaLog] once added with [AviaLog.addDebugLogger].
 */
abstract class AviaDebugLogger {
    abstract fun log(priority: Int, tag: String?, message: String, tr: Throwable?)
}
