/*
 * Wraps an AviaAd as the event payload and reports a fixed topic taken from the companion TOPIC
 * constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdClickEvent(
    data: AviaAd,
) : AviaEvent<AviaAd>(data) {
    companion object {
        /**
         * Topic name for AdClickEvent
         */
        const val TOPIC = "AdClickEvent"
    }

    override val topic: String
        get() = TOPIC
}
