/*
 * Forwards an AviaPlaybackParameters instance as data; topic is read from the companion constant,
 * so every instance shares one string.
 */
package com.zalravio.android.avia.player.event

import com.zalravio.android.avia.player.dao.AviaPlaybackParameters

class PlaybackParametersChangedEvent(data: AviaPlaybackParameters): AviaEvent<AviaPlaybackParameters>(data){

    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "PlaybackParametersChangedEvent"
    }
}
