/*
 * Carries a String as AviaEvent data under the ThumbnailStartEvent topic string.
 */
package com.zalravio.android.avia.player.event

class ThumbnailStartEvent(data: String): AviaEvent<String>(data) {
    companion object {
        const val TOPIC = "ThumbnailStartEvent"
    }
    override val topic: String get() = TOPIC
}
