/*
 * Calls the base constructor with no payload argument; its topic comes from the companion TOPIC
 * constant.
 */
package com.zalravio.android.avia.player.event

class AdOverlayCollapseEvent : AviaEvent<String>() {
    companion object {
        /**
         * Topic name for AdOverlayCollapseEvent
         */
        const val TOPIC = "AdOverlayCollapseEvent"
    }

    override val topic: String
        get() = TOPIC
}
