/*
 * Holds a serializable snapshot of player and playback state for tracking events, whose
 * getter-only flags are recomputed on each read from the constructor values and are not
 * serialized.
 */
package com.zalravio.android.avia.tracking.event

import com.zalravio.android.avia.common.ContentType
import com.zalravio.android.avia.common.DrmType
import kotlinx.serialization.Serializable

@Serializable
data class TrackingPlayerInfo(
    val contentInfo: TrackingContentInfo? = null,
    val adPodInfo: TrackingAdPodInfo? = null,
    val adInfo: TrackingAdInfo? = null,
    val videoViewInfo: VideoViewInfo? = null,
    val isHdr: Boolean = false,
    val adPodCount: Int? = null,
    val audioBitrate: Long? = null,
    val videoBitrate: Long? = null,
    val frameRate: Float? = null,
    val cdn: String? = null,
    val drmType: DrmType? = null,
    val contentType: ContentType? = null,
    val name: String? = null,
    val version: String? = null,
    val error: TrackingErrorInfo? = null,
    val casting: Boolean = false,
    val debug: Boolean = false,
    val isSsai: Boolean = false,
    val isChildProtection: Boolean = false,
    val playerSessionId: String? = null,
    val contentPlaybackElapsed: Long = 0L
) {
    /**
     * True whenever adPodInfo is set, even when adInfo is null, so it does not depend on inAd.
     */
    val inAdPod: Boolean
        get() = adPodInfo != null

    val inAd: Boolean
        get() = adInfo != null

    /**
     * At most one of vod, live and dvr is true, and all three are false when contentType is null.
     */
    val vod: Boolean
        get() = contentType == ContentType.VOD

    val live: Boolean
        get() = contentType == ContentType.LIVE

    val dvr: Boolean
        get() = contentType == ContentType.DVR
}
