/*
 * Wraps an AviaFrameSize as AviaEvent data, and its topic getter returns the companion TOPIC
 * constant.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaFrameSize

class SurfaceSizeChangedEvent(data: AviaFrameSize): AviaEvent<AviaFrameSize>(data) {
    companion object {
        const val TOPIC = "SurfaceSizeChangedEvent"
    }
    override val topic: String get() = TOPIC
}
