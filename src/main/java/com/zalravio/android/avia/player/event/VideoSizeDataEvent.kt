/*
 * Wraps an AviaFrameSize as AviaEvent data under the VideoSizeDataEvent topic, the same payload
 * type as SurfaceSizeChangedEvent.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaFrameSize

class VideoSizeDataEvent(data: AviaFrameSize): AviaEvent<AviaFrameSize>(data) {
    companion object {
        const val TOPIC = "VideoSizeDataEvent"
    }
    override val topic: String get() = TOPIC
}
