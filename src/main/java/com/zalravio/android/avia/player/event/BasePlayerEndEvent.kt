/*
 * Carries the AviaPlayer instance itself as data, published under the BasePlayerEndEvent topic
 * constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.player.core.AviaPlayer

class BasePlayerEndEvent(data: AviaPlayer) : AviaEvent<AviaPlayer>(data)
{
        companion object
        {
            const val TOPIC: String = "BasePlayerEndEvent"
        }

        override val topic: String get() = TOPIC
    }
