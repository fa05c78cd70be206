package com.zalravio.android.avia.common.tools

/**
 * Represents an Exponential Moving Average calculator.
 *
 * The Exponential Moving Average calculates the weighted average of a data series, giving more
 * weight to the most recent data points.
 *
 * @param alpha The weighting factor, strictly between 0.0 and 1.0, that determines the influence of the most recent data point.
 *             Higher alpha values give more weight to recent data.
 */
internal class ExponentialMovingAverage(
    private val alpha: Double
) {
    /** The current exponential moving average.*/
    var ema: Double = 0.0
        private set

    init {
        if (alpha <= 0.0 || alpha >= 1.0) throw IllegalArgumentException("alpha must be between 0.0 and 1.0")
    }

    /**
     * Update the exponential moving average with a new data point.
     *
     * @param n The new data point to be included in the calculation.
     */
    fun update(n: Double) {
        var v = n
        // Zero stands for no data yet, so the first point is taken whole. While the average is
        // still zero, each new point replaces it.
        if (ema != 0.0) {
            // With alpha 0.8, ema 10 and n 20, the result is 0.8*20 + 0.2*10 = 18.
            v = alpha * n + (1 - alpha) * ema
        }
        ema = v
    }
}
