/*
 * Pairs an ExoPlayer Timeline with an Int reason; @JvmOverloads lets Java callers omit either.
 */
package com.zalravio.android.avia.player.dao

import com.google.android.exoplayer2.Timeline

class AviaPlaybackTimeline @JvmOverloads constructor(
    val timeline: Timeline? = null,
    val reason: Int? = null
)
