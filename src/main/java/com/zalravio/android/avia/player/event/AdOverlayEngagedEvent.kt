/*
 * Calls the base constructor without a payload; topic returns the TOPIC constant.
 */
package com.zalravio.android.avia.player.event

class AdOverlayEngagedEvent : AviaEvent<String>() {
    companion object {
        const val TOPIC = "AdOverlayEngagedEvent"
    }

    override val topic: String
        get() = TOPIC
}
