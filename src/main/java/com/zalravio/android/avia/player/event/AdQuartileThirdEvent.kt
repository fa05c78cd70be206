/*
 * Wraps an AviaAd for the third ad quartile under the fixed topic string below.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdQuartileThirdEvent(data: AviaAd) : AviaEvent<AviaAd>(data) {
        companion object
        {
            const val TOPIC: String = "AdQuartileThirdEvent"
        }

        override val topic: String get() = TOPIC
    }
