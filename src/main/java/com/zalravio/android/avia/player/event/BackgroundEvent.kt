/*
 * Has no constructor argument, so its Boolean data starts null until assigned.
 */
package com.zalravio.android.avia.player.event

class BackgroundEvent : AviaEvent<Boolean>()
{
        companion object
        {
            const val TOPIC: String = "BackgroundEvent"
        }

        override val topic: String get() = TOPIC
    }
