/*
 * Holds a video view's width and height as a serializable pair.
 */
package com.zalravio.android.avia.tracking.event

import kotlinx.serialization.Serializable

@Serializable
data class VideoViewInfo(
    val width: Int,
    val height: Int,
)
