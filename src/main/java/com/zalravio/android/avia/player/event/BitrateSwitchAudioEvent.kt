/*
 * Carries a Long value as data under the BitrateSwitchAudioEvent topic string.
 */
package com.zalravio.android.avia.player.event

class BitrateSwitchAudioEvent(data: Long) : AviaEvent<Long>(data)
{
        companion object
        {
            const val TOPIC: String = "BitrateSwitchAudioEvent"
        }

        override val topic: String get() = TOPIC
    }
