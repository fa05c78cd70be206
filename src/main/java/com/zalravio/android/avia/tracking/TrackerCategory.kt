/*
 * Maps category strings to enum entries, falling back to VIDEO.
 */
package com.zalravio.android.avia.tracking

/**
 * Categories that identifies the tracker purpose
 */
@Suppress("unused")
enum class TrackerCategory(val value: String) {
    APP("app"),
    VIDEO("video");

    companion object {
        private val map = entries.associateBy(TrackerCategory::value)
        /**
         * A null or unknown string, such as "tv", yields VIDEO.
         */
        fun from(value: String?) = map[value] ?: VIDEO
    }
}
