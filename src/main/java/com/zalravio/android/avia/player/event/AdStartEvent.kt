/*
 * Wraps the starting AviaAd as event data; topic returns the companion TOPIC constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdStartEvent(data: AviaAd) : AviaEvent<AviaAd>(data)
{
        companion object
        {
            const val TOPIC: String = "AdStartEvent"
        }

        override val topic: String get() = TOPIC
    }
