package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaPositionDiscontinuity

/**
 * Wraps an AviaPositionDiscontinuity as its data; every instance shares the constant topic
 * declared in the companion object.
 */
class PositionDiscontinuityEvent(data: AviaPositionDiscontinuity): AviaEvent<AviaPositionDiscontinuity>(data) {
    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "PositionDiscontinuityEvent"
    }
}
