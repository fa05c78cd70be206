/*
 * Has no constructor argument, so its Long data stays null until assigned.
 */
package com.zalravio.android.avia.player.event

class ContentStartEvent : AviaEvent<Long>()
{
        companion object
        {
            const val TOPIC: String = "ContentStartEvent"
        }

        override val topic: String get() = TOPIC
    }
