/*
 * Has no constructor argument, so its String data is null unless set afterwards.
 */
package com.zalravio.android.avia.player.event

class BufferEndEvent : AviaEvent<String>()
{
        companion object
        {
            const val TOPIC: String = "BufferEndEvent"
        }

        override val topic: String get() = TOPIC
    }
