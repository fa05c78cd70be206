/*
 * Pairs an AviaTracking with an AviaTrackerManager so both can be handed on together.
 */
package com.cydevia.uvpvideowrapper

import com.zalravio.android.avia.player.tracking.AviaTrackerManager
import com.zalravio.android.avia.tracking.AviaTracking

class RetainedTracking(
    val aviaTracking: AviaTracking,
    val trackerManager: AviaTrackerManager,
)
