/*
 * Starts with null data; an AviaFormat can be assigned later through the mutable data property.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaFormat

class AudioTrackSwitchedEvent : AviaEvent<AviaFormat>()
{
        companion object
        {
            const val TOPIC: String = "AudioTrackSwitchedEvent"
        }

        override val topic: String get() = TOPIC
    }
