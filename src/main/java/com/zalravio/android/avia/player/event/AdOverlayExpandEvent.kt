/*
 * Builds its base event with no payload; topic reads the companion TOPIC constant.
 */
package com.zalravio.android.avia.player.event

class AdOverlayExpandEvent : AviaEvent<String>() {
    companion object {
        const val TOPIC = "AdOverlayExpandEvent"
    }

    override val topic: String
        get() = TOPIC
}
