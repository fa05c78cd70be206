/*
 * Reports a track change as an AviaFormat tagged with a track selection type.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaFormat
import com.zalravio.android.avia.player.dao.AviaTrackSelection

/**
 * data may be null, while trackType is a separate non-null property kept beside the AviaEvent
 * payload.
 */
class TracksChangedEvent(val trackType: AviaTrackSelection.TrackSelectionTypeEnum,data: AviaFormat?): AviaEvent<AviaFormat>(data) {
    companion object {
        const val TOPIC = "TracksChangedEvent"
    }
    override val topic: String get() = TOPIC
}
