package com.zalravio.android.avia.player.player.core.parser

import java.util.Locale
import kotlin.time.Duration

/**
 * Helper class to convert ISO-8601 duration values
 * @suppress
 */
class DurationHelper {
    companion object {
        @JvmStatic
        fun isoToMs(str: String): Long {
            // Duration.parseIsoString accepts only upper-case designators, so "pt1m30s" becomes
            // "PT1M30S", giving 90000 ms. Locale.ROOT keeps the case mapping locale-independent.
            // Invalid input throws IllegalArgumentException, and sub-millisecond fractions are
            // truncated.
            return Duration.parseIsoString(str.uppercase(Locale.ROOT)).inWholeMilliseconds
        }
    }
}
