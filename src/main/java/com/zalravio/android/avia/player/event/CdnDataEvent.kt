/*
 * Carries a String value as data under the fixed CdnDataEvent topic.
 */
package com.zalravio.android.avia.player.event

class CdnDataEvent(data: String) : AviaEvent<String>(data)
{
        companion object
        {
            const val TOPIC: String = "CdnDataEvent"
        }

        override val topic: String get() = TOPIC
    }
