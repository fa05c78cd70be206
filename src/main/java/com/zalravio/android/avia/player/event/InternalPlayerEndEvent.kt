/*
 * Data-free String-typed event whose only distinguishing content is its TOPIC value.
 */
package com.zalravio.android.avia.player.event

class InternalPlayerEndEvent : AviaEvent<String>() {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "InternalPlayerEndEvent"
    }
}
