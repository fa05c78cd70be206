/*
 * Typed as Boolean yet built with no data; only its TOPIC identifies it.
 */
package com.zalravio.android.avia.player.event

class ForegroundEvent : AviaEvent<Boolean>() {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "ForegroundEvent"
    }
}
