/*
 * Carries an AviaConnectionState as data; topic returns the companion constant, so every instance
 * shares it.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaConnectionState

class ConnectionDataEvent(data: AviaConnectionState) : AviaEvent<AviaConnectionState>(data)
{
        companion object
        {
            const val TOPIC: String = "ConnectionDataEvent"
        }

        override val topic: String get() = TOPIC
    }
