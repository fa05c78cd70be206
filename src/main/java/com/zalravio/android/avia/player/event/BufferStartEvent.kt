/*
 * Carries a Long value as data, published under the BufferStartEvent topic.
 */
package com.zalravio.android.avia.player.event

class BufferStartEvent(data: Long) : AviaEvent<Long>(data)
{
        companion object
        {
            const val TOPIC: String = "BufferStartEvent"
        }

        override val topic: String get() = TOPIC
    }
