/*
 * Has no constructor argument, so its String data stays null unless assigned later.
 */
package com.zalravio.android.avia.player.event

class AutoReloadEvent : AviaEvent<String>()
{
        companion object
        {
            const val TOPIC: String = "AutoReloadEvent"
        }

        override val topic: String get() = TOPIC
    }
