package com.zalravio.android.avia.common.tools

import com.zalravio.android.avia.common.logging.AviaLog
import com.zalravio.android.avia.common.util.AviaTime

/**
 * A class that provides stopwatch functionality for measuring elapsed time.
 */
@Suppress("unused")
internal class Stopwatch {

    /**
     * The stored duration in milliseconds.
     */
    private var storedDuration: LongMs = 0

    /**
     * The start time in milliseconds.
     */
    private var startTime: LongMs? = null

    /**
     * Get the total duration, including the elapsed time since the last start.
     *
     * @return The total duration in milliseconds.
     */
    val duration: LongMs
        get() {
            // While running, the live interval is added to what earlier start/stop cycles stored.
            // For example, 2000 stored plus 500 running gives 2500.
            return if (startTime != null) {
                storedDuration + (AviaTime.now() - startTime!!)
            } else {
                storedDuration
            }
        }

    /**
     * Start the stopwatch.
     * If the stopwatch is already running, a warning is logged.
     */
    fun start() {
        if (startTime != null) {
            AviaLog.w("stopwatch already started")
            return
        }
        startTime = AviaTime.now()
    }

    /**
     * Stop the stopwatch.
     * If the stopwatch is not running, a warning is logged.
     */
    fun stop() {
        if (startTime == null) {
            AviaLog.w("stopwatch not started")
            return
        }
        val st = startTime!!
        // The start is cleared before adding, so a second stop only warns and can't count the
        // interval twice.
        startTime = null
        storedDuration += AviaTime.now() - st
    }

    /**
     * Reset the stopwatch.
     */
    fun reset() {
        // Reset also stops a running watch, and it logs no warning.
        startTime = null
        storedDuration = 0
    }
}
