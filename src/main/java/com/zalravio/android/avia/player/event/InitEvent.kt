/*
 * Hands the AviaBaseResourceConfiguration to the base as data; topic is resolved through the
 * companion constant on each access.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaBaseResourceConfiguration

class InitEvent(data: AviaBaseResourceConfiguration) : AviaEvent<AviaBaseResourceConfiguration>(data) {
    override val topic: String get() = TOPIC

    companion object {
        const val TOPIC = "InitEvent"
    }
}
