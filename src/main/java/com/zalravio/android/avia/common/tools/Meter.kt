package com.zalravio.android.avia.common.tools

import com.zalravio.android.avia.common.util.AviaTime

/**
 * Represents a meter for calculating the ping averages over a specified time window.
 *
 * @param alpha The alpha parameter for the exponential moving average calculation. Default value is 0.8.
 * @param time The size of time window in milliseconds for pings calculation. Default value is 10000 (10 seconds)
 */
internal class Meter(
    alpha: Double = 0.8,
    private val time: LongMs = 10_000
) {

    private var startTime: LongMs = 0L
    private val events: MutableList<LongMs> = mutableListOf()
    private val ema = ExponentialMovingAverage(alpha)

    /**
     * Adds a stamp to calculate the ping rates.
     */
    fun ping() {
        val now = AviaTime.now()
        // sets the value on the first ping
        if (startTime == 0L) {
            startTime = now
        }
        events.add(now)
    }

    /**
     * Calculates the average ping rate over the defined time window.
     */
    val rate: Double
        get() {
            val now = AviaTime.now()
            // Until a full window has passed, the real elapsed time is used. With no pings,
            // startTime is 0, so the full window is used.
            val duration = (now - startTime).coerceAtMost(time)
            // remove invalidated events
            events
                .filter { now - it > time }
                .forEach { events.remove(it) }
            // calculate rate per second
            val r = (events.size.toDouble() / duration.toDouble()) * 1000.0
            // For example, 5 events over 10000 ms give 0.5 per second. A read in the first ping's
            // millisecond has zero duration and gives infinity, which is skipped.
            if (r != Double.POSITIVE_INFINITY) {
                ema.update(r)
            }
            return ema.ema
        }
}
