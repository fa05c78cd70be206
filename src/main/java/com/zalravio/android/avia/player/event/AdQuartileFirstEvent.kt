/*
 * Carries an AviaAd as payload; the topic getter returns the companion TOPIC constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdQuartileFirstEvent(
    data: AviaAd,
) : AviaEvent<AviaAd>(data) {
    companion object {
        const val TOPIC = "AdQuartileFirstEvent"
    }

    override val topic: String
        get() = TOPIC
}
