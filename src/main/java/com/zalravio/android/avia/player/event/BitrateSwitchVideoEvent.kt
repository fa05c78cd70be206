/*
 * Carries a Long value as data under the BitrateSwitchVideoEvent topic string.
 */
package com.zalravio.android.avia.player.event

class BitrateSwitchVideoEvent(data: Long) : AviaEvent<Long>(data)
{
        companion object
        {
            const val TOPIC: String = "BitrateSwitchVideoEvent"
        }

        override val topic: String get() = TOPIC
    }
