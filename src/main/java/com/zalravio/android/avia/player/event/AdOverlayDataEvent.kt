/*
 * Carries a String payload under the fixed topic stored in TOPIC.
 */
package com.zalravio.android.avia.player.event

class AdOverlayDataEvent(
    data: String,
) : AviaEvent<String>(data) {
    companion object {
        const val TOPIC = "AdOverlayDataEvent"
    }

    override val topic: String
        get() = TOPIC
}
