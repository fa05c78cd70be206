/*
 * Has no constructor argument, so its String data is null unless set afterwards.
 */
package com.zalravio.android.avia.player.event

class ClipEndEvent : AviaEvent<String>()
{
        companion object
        {
            const val TOPIC: String = "ClipEndEvent"
        }

        override val topic: String get() = TOPIC
    }
