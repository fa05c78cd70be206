package com.zalravio.android.avia.common.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Utility class for time-related operations.
 */
object AviaTime {

    /** Number of milliseconds in a second. */
    const val SECOND_IN_MILLIS = 1000

    /** Number of seconds in a minute. */
    const val MINUTE_IN_SECONDS = 60

    /** Number of seconds in an hour. */
    const val HOUR_IN_SECONDS: Int = MINUTE_IN_SECONDS * 60

    /** Number of seconds in a day. */
    const val DAY_IN_SECONDS: Int = HOUR_IN_SECONDS * 24

    /** UTC time zone. */
    private val utcTimeZone: TimeZone by lazy { TimeZone.getTimeZone("UTC") }

    /**
     * Get the current timestamp in milliseconds.
     *
     * @return The current timestamp in milliseconds.
     */
    @JvmStatic
    fun now(): Long {
        // This is wall-clock time, which can jump when the device clock changes. Differences taken
        // from it, as in Stopwatch and Meter, can then be off or negative.
        return System.currentTimeMillis()
    }

    /** ISO UTC time format pattern. */
    private const val UTC_ISO_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    /** Thread-local SimpleDateFormat for ISO UTC time format. */
    private val threadLocalIsoUtcFormat: ThreadLocal<SimpleDateFormat> by lazy {
        // SimpleDateFormat is not thread-safe, so each thread gets its own instance.
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat? {
                return isoUtcFormat()
            }
        }
    }

    /**
     * Create an [SimpleDateFormat] with ISO UTC time format.
     *
     * @return A new instance of [SimpleDateFormat] with ISO UTC time format.
     */
    internal fun isoUtcFormat(): SimpleDateFormat {
        // Locale.ENGLISH keeps the output independent of the device locale. The literal 'Z' is
        // only correct because the zone is set to UTC next.
        val format = SimpleDateFormat(UTC_ISO_TIME_FORMAT, Locale.ENGLISH)
        format.timeZone = utcTimeZone
        return format
    }

    /**
     * Get the current time as a string in ISO UTC format.
     *
     * The time format is "yyyy-MM-dd'T'HH:mm:ss'Z'"
     *
     * @return The current time as a string in ISO UTC format.
     */
    fun nowIsoUtc(): String {
        val format = threadLocalIsoUtcFormat.get() ?: (isoUtcFormat().also { threadLocalIsoUtcFormat.set(it) })
        return format.format(Date())
    }

    /**
     * Get the number of seconds since midnight UTC.
     *
     * @return The number of seconds since midnight UTC.
     */
    fun secondsSinceMidnightUTC(): Long {
        val c = Calendar.getInstance(utcTimeZone)
        // For example, 13:05:09 UTC gives 13*3600 + 5*60 + 9 = 47109.
        return (c[Calendar.HOUR_OF_DAY] * HOUR_IN_SECONDS + c[Calendar.MINUTE] * MINUTE_IN_SECONDS + c[Calendar.SECOND]).toLong()
    }
}
