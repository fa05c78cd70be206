/*
 * Wraps an AviaAd as the event payload and reports the fixed topic stored in TOPIC.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdQuartileSecondEvent(
    data: AviaAd,
) : AviaEvent<AviaAd>(data) {
    companion object {
        const val TOPIC = "AdQuartileSecondEvent"
    }

    override val topic: String
        get() = TOPIC
}
