/*
 * Holds optional playback speed and pitch; either may be null, which is the default.
 */
package com.zalravio.android.avia.player.dao

data class AviaPlaybackParameters(
    val speed: Float? = null,

    val pitch: Float? = null
)
