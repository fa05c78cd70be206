/*
 * Wraps a start time in seconds and a duration as an IMA CuePoint. Both times are stored in
 * milliseconds, and the seconds getters convert them back.
 */
package com.zalravio.android.avia.player.player.extension.dao

import com.google.ads.interactivemedia.v3.api.CuePoint

internal class AviaCuePoint(
    startTimeSec: Long,
    durationSec: Double
) : CuePoint {
    private val startTimeMs = startTimeSec * 1000
    /**
     * The duration is truncated to whole milliseconds. For example, start 5 and duration 2.5 give
     * 5000 and 7500, so getEndTime returns 7.5. A duration of 1.2345 s adds only 1234 ms.
     */
    private val endTimeMs = startTimeMs + (durationSec * 1000).toLong()
    private val played = false

    /**
     * @return - the end of the cue point in seconds.
     */
    @Deprecated(
        message = "Deprecated in Java. Use [getEndTimeMs] instead"
    )
    fun getEndTime(): Double {
        return endTimeMs / 1000.0
    }

    /**
     * @return - the start of the cue point in seconds
     */
    @Deprecated(
        message = "Deprecated in Java. Use [getStartTimeMs] instead"
    )
    fun getStartTime(): Double {
        return startTimeMs / 1000.0
    }

    override fun getStartTimeMs(): Long {
        return startTimeMs
    }

    override fun getEndTimeMs(): Long {
        return endTimeMs;
    }

    override fun isPlayed(): Boolean {
        return played;
    }
}
