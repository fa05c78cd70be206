/*
 * Carries the AviaPlayer instance itself as data, published under the BasePlayerStartEvent topic
 * constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.player.core.AviaPlayer

class BasePlayerStartEvent(data: AviaPlayer) : AviaEvent<AviaPlayer>(data)
{
        companion object
        {
            const val TOPIC: String = "BasePlayerStartEvent"
        }

        override val topic: String get() = TOPIC
    }
