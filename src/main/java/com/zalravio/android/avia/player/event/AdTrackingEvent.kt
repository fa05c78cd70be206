/*
 * Carries a String payload as data, published under the AdTrackingEvent topic.
 */
package com.zalravio.android.avia.player.event

class AdTrackingEvent(data: String) : AviaEvent<String>(data)
{
        companion object
        {
            const val TOPIC: String = "AdTrackingEvent"
        }

        override val topic: String get() = TOPIC
    }
