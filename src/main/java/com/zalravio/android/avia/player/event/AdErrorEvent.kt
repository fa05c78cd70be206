/*
 * Carries an AviaAd as payload, with the topic fixed to the string held in TOPIC.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdErrorEvent(data: AviaAd) : AviaEvent<AviaAd>(data) {
    companion object {
        const val TOPIC = "AdErrorEvent"
    }

    override val topic: String
        get() = TOPIC
}
