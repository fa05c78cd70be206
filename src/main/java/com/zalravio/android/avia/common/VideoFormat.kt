package com.zalravio.android.avia.common

/**
 * Video format implementations:
 *   - HLS
 *   - DASH
 *   - MP4
 */
enum class VideoFormat {
    HLS,
    DASH,
    MP4;

    /**
     * Each flag matches exactly one format.
     */
    val isHls: Boolean
        get() = this == HLS
    val isDash: Boolean
        get() = this == DASH
    val isMp4: Boolean
        get() = this == MP4
}
