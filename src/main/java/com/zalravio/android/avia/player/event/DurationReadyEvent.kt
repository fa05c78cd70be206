/*
 * Wraps a Long passed to the base constructor and reports its fixed TOPIC.
 */
package com.zalravio.android.avia.player.event

class DurationReadyEvent(data: Long) : AviaEvent<Long>(data) {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "DurationReadyEvent"
    }
}
