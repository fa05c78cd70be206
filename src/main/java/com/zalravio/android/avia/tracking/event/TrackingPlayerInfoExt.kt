package com.zalravio.android.avia.tracking.event

import com.zalravio.android.avia.common.util.AviaTime

/**
 * The playhead in seconds as media analytics expect it: the content position for VOD, and the
 * seconds since midnight UTC for live and DVR streams.
 */
fun TrackingPlayerInfo.contentTypeAwarePlayhead(): Long =
    if (live || dvr) {
        AviaTime.secondsSinceMidnightUTC()
    } else {
        (contentInfo?.position ?: 0L) / 1000
    }
