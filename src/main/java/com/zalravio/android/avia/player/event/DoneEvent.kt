/*
 * Carries no constructor data; its topic getter returns the companion's TOPIC constant.
 */
package com.zalravio.android.avia.player.event

class DoneEvent : AviaEvent<String>() {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "DoneEvent"
    }
}
