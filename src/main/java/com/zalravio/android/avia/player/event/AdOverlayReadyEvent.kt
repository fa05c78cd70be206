/*
 * Passes no payload to the base event; topic returns TOPIC.
 */
package com.zalravio.android.avia.player.event

class AdOverlayReadyEvent : AviaEvent<String>() {
    companion object {
        const val TOPIC = "AdOverlayReadyEvent"
    }

    override val topic: String
        get() = TOPIC
}
