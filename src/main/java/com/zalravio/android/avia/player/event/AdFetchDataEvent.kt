/*
 * Carries an AviaVastBaseNode as payload; topic returns the companion constant, so an instance and
 * the class-level TOPIC give the same string.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.player.extension.dao.AviaVastBaseNode

class AdFetchDataEvent(data: AviaVastBaseNode) : AviaEvent<AviaVastBaseNode>(data) {
    companion object {
        /**
         * Topic name for AdFetchDataEvent
         */
        const val TOPIC = "AdFetchDataEvent"
    }

    override val topic: String
        get() = TOPIC
}
