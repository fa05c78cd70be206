/*
 * Carries any non-null object as data under the single CustomEvent topic string.
 */
package com.zalravio.android.avia.player.event

class CustomEvent(data: Any) : AviaEvent<Any>(data)
{
        companion object
        {
            const val TOPIC: String = "CustomEvent"
        }

        override val topic: String get() = TOPIC
    }
