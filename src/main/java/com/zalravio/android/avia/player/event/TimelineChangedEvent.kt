/*
 * Wraps an AviaPlaybackTimeline as AviaEvent data. The topic getter returns the companion
 * constant, so the instance and class topics match.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaPlaybackTimeline

class TimelineChangedEvent(data: AviaPlaybackTimeline) : AviaEvent<AviaPlaybackTimeline>(data) {
    companion object {
        const val TOPIC = "TimelineChangedEvent"
    }
    override val topic: String get() = TOPIC
}
