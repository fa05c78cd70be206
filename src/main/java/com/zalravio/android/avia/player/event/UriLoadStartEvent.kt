/*
 * Carries an android.net.Uri as AviaEvent data under the UriLoadStartEvent topic.
 */
package com.zalravio.android.avia.player.event

import android.net.Uri

class UriLoadStartEvent(data: Uri): AviaEvent<Uri>(data) {
    companion object {
        const val TOPIC = "UriLoadStartEvent"
    }
    override val topic: String get() = TOPIC
}
