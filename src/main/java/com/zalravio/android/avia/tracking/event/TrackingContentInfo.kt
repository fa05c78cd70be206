package com.zalravio.android.avia.tracking.event

import kotlinx.serialization.Serializable

/**
 * Class containing details about a video.
 *
 * @property position - Current position of the video.
 * @property duration - Duration of the video.
 * @property title - Title of the video.
 * @property resourceUrl - The resource URL.
 * @property bufferLength - The duration with the video buffered.
 * @property bufferedPosition - The current buffered position.
 * @constructor Create empty Tracking content info
 */
@Serializable
data class TrackingContentInfo(
    val position: Long? = null,
    val duration: Long? = null,
    val title: String? = null,
    val resourceUrl: String? = null,
    val bufferLength: Long? = null,
    val bufferedPosition: Long? = null,
)
