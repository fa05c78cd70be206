/*
 * Carries an android.net.Uri as AviaEvent data under the UriLoadEndEvent topic.
 */
package com.zalravio.android.avia.player.event

import android.net.Uri

class UriLoadEndEvent(data: Uri): AviaEvent<Uri>(data) {
    companion object {
        const val TOPIC = "UriLoadEndEvent"
    }
    override val topic: String get() = TOPIC
}
