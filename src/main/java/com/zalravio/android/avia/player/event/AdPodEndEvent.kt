/*
 * Carries one AviaAdPod as payload; the topic getter returns the companion TOPIC constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAdPod

class AdPodEndEvent(
    data: AviaAdPod,
) : AviaEvent<AviaAdPod>(data) {
    companion object {
        const val TOPIC = "AdPodEndEvent"
    }

    override val topic: String
        get() = TOPIC
}
