/*
 * Wraps a tapped AviaAd as event data under the constant AdTapEvent topic string.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdTapEvent(data: AviaAd) : AviaEvent<AviaAd>(data)
{
        companion object
        {
            const val TOPIC: String = "AdTapEvent"
        }

        override val topic: String get() = TOPIC
    }
