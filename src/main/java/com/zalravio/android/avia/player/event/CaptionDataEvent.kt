/*
 * Accepts a nullable ExoPlayer CueGroup, so data may be null; the topic stays CaptionDataEvent.
 */
package com.zalravio.android.avia.player.event

import com.google.android.exoplayer2.text.CueGroup

class CaptionDataEvent(data: CueGroup?) : AviaEvent<CueGroup>(data)
{
        companion object
        {
            const val TOPIC: String = "CaptionDataEvent"
        }

        override val topic: String get() = TOPIC
    }
