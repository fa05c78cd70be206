/*
 * Carries the Exception object itself as payload, and its topic is fixed to the companion TOPIC
 * constant.
 */
package com.zalravio.android.avia.player.event

class AdFetchErrorEvent(
    data: Exception,
) : AviaEvent<Exception>(data) {
    companion object {
        /**
         * Topic name for AdFetchErrorEvent
         */
        const val TOPIC = "AdFetchErrorEvent"
    }

    override val topic: String
        get() = TOPIC
}
