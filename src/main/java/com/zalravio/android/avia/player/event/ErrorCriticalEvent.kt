/*
 * Builds the base with no data, then stores the given AviaError in the inherited error property.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.error.AviaError

class ErrorCriticalEvent(error: AviaError) : AviaEvent<Any>() {

    init {
        this.error = error
    }

    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "ErrorCriticalEvent"
    }
}
