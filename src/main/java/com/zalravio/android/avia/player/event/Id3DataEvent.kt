/*
 * Forwards an AviaID3 of any element type as data under a fixed TOPIC.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.common.dao.AviaID3

class Id3DataEvent(data: AviaID3<*>) : AviaEvent<AviaID3<*>>(data) {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "Id3DataEvent"
    }
}
