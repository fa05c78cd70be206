/*
 * An AviaEvent with no data whose topic getter returns the TickerEvent constant.
 */
package com.zalravio.android.avia.player.event

class TickerEvent: AviaEvent<String>() {
    companion object {
        const val TOPIC = "TickerEvent"
    }
    override val topic: String get() = TOPIC
}
