/*
 * Carries an AviaAd to the base event; its topic getter returns the TOPIC constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdEndEvent(
    data: AviaAd,
) : AviaEvent<AviaAd>(data) {
    companion object {
        const val TOPIC = "AdEndEvent"
    }

    override val topic: String
        get() = TOPIC
}
