/*
 * Signals the end of thumbnails with no data, through AviaEvent's no-argument constructor.
 */
package com.zalravio.android.avia.player.event

class ThumbnailEndEvent: AviaEvent<String>() {
    companion object {
        const val TOPIC = "ThumbnailEndEvent"
    }
    override val topic: String get() = TOPIC
}
