/*
 * Has no constructor argument, so its String data is null unless set afterwards.
 */
package com.zalravio.android.avia.player.event

class ClipStartEvent : AviaEvent<String>()
{
        companion object
        {
            const val TOPIC: String = "ClipStartEvent"
        }

        override val topic: String get() = TOPIC
    }
