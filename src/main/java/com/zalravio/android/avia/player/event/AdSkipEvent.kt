/*
 * Carries an AviaAd for an ad skip, published under the constant AdSkipEvent topic.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.ad.AviaAd

class AdSkipEvent(data: AviaAd) : AviaEvent<AviaAd>(data) {

    companion object {
        const val TOPIC: String = "AdSkipEvent"
    }

    override val topic: String get() = TOPIC
    }
