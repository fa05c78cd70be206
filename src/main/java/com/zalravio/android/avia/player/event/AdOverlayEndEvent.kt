/*
 * Passes no payload to the base event; topic returns TOPIC.
 */
package com.zalravio.android.avia.player.event

class AdOverlayEndEvent : AviaEvent<String>() {
    companion object {
        const val TOPIC = "AdOverlayEndEvent"
    }

    override val topic: String
        get() = TOPIC
}
