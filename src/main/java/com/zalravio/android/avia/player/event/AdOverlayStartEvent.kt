/*
 * Hands a String payload to the base event; topic returns the companion TOPIC constant.
 */
package com.zalravio.android.avia.player.event

class AdOverlayStartEvent(
    data: String,
) : AviaEvent<String>(data) {
    companion object {
        const val TOPIC = "AdOverlayStartEvent"
    }

    override val topic: String
        get() = TOPIC
}
