/*
 * Signals a thumbnail error without data, and its topic is the TOPIC constant.
 */
package com.zalravio.android.avia.player.event

class ThumbnailErrorEvent: AviaEvent<String>() {
    companion object {
        const val TOPIC = "ThumbnailErrorEvent"
    }
    override val topic: String get() = TOPIC
}
