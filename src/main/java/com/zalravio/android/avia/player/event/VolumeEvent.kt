/*
 * Carries a Long as AviaEvent data under the VolumeEvent topic.
 */
package com.zalravio.android.avia.player.event

class VolumeEvent(data: Long): AviaEvent<Long>(data) {
    companion object {
        const val TOPIC = "VolumeEvent"
    }
    override val topic: String get() = TOPIC
}
