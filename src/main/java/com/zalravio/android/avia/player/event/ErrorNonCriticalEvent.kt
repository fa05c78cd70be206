/*
 * Stores its AviaError in the inherited error property at init, passing no data, under its own
 * TOPIC.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.error.AviaError

class ErrorNonCriticalEvent(error: AviaError) : AviaEvent<Any>() {

    init {
        this.error = error
    }

    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "ErrorNonCriticalEvent"
    }
}
