/*
 * Has no constructor argument, so its Long data stays null until assigned.
 */
package com.zalravio.android.avia.player.event

class ContentEndEvent : AviaEvent<Long>()
{
        companion object
        {
            const val TOPIC: String = "ContentEndEvent"
        }

        override val topic: String get() = TOPIC
    }
