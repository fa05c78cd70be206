/*
 * Wraps a single AviaAdPod as payload and reports the fixed topic held in TOPIC.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAdPod

class AdPodStartEvent(
    data: AviaAdPod,
) : AviaEvent<AviaAdPod>(data) {
    companion object {
        const val TOPIC = "AdPodStartEvent"
    }

    override val topic: String
        get() = TOPIC
}
