/*
 * Carries an AviaThumbnail as AviaEvent data, and reports the companion TOPIC string as its topic.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaThumbnail

class ThumbnailDataEvent(data: AviaThumbnail): AviaEvent<AviaThumbnail>(data) {
    companion object {
        const val TOPIC = "ThumbnailDataEvent"
    }
    override val topic: String get() = TOPIC
}
