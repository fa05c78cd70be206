/*
 * Passes a Long payload to the base event and reports the fixed topic held in TOPIC.
 */
package com.zalravio.android.avia.player.event

class AdLoadEvent(
    data: Long,
) : AviaEvent<Long>(data) {
    companion object {
        /**
         * Topic name for AdLoadEvent
         */
        const val TOPIC = "AdLoadEvent"
    }

    override val topic: String
        get() = TOPIC
}
