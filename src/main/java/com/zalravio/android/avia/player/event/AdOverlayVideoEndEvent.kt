/*
 * Calls the base constructor with no payload; topic reads the TOPIC constant.
 */
package com.zalravio.android.avia.player.event

class AdOverlayVideoEndEvent : AviaEvent<String>() {
    companion object {
        const val TOPIC = "AdOverlayVideoEndEvent"
    }

    override val topic: String
        get() = TOPIC
}
