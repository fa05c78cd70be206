/*
 * Carries a Boolean payload as data under the fixed AutoPlayEvent topic.
 */
package com.zalravio.android.avia.player.event

class AutoPlayEvent(data: Boolean) : AviaEvent<Boolean>(data)
{
        companion object
        {
            const val TOPIC: String = "AutoPlayEvent"
        }

        override val topic: String get() = TOPIC
    }
