/*
 * Carries a Long as AviaEvent data under the ThumbnailReadyEvent topic.
 */
package com.zalravio.android.avia.player.event

class ThumbnailReadyEvent(data: Long): AviaEvent<Long>(data) {
    companion object {
        const val TOPIC = "ThumbnailReadyEvent"
    }
    override val topic: String get() = TOPIC
}
