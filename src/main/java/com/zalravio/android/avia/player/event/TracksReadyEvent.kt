/*
 * Carries a map from each track selection type to its list of AviaFormat entries as one AviaEvent
 * payload under the TracksReadyEvent topic.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaFormat
import com.zalravio.android.avia.player.dao.AviaTrackSelection

class TracksReadyEvent(data: Map<AviaTrackSelection.TrackSelectionTypeEnum, List<AviaFormat>>):AviaEvent<Map<AviaTrackSelection.TrackSelectionTypeEnum, List<AviaFormat>>>(data) {
    companion object {
        const val TOPIC = "TracksReadyEvent"
    }
    override val topic: String get() = TOPIC
}
