/*
 * Carries the whole list of AviaAdPod objects in a single event, with the topic fixed to the
 * companion constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAdPod

class AdPodCuePointsReadyEvent(data: List<AviaAdPod>) : AviaEvent<List<AviaAdPod>>(data) {
    companion object {
        const val TOPIC = "AdPodCuePointsReadyEvent"
    }

    override val topic: String
        get() = TOPIC
}
