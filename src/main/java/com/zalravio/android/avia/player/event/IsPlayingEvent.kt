/*
 * Forwards a Boolean flag as data; topic always returns the companion constant.
 */
package com.zalravio.android.avia.player.event

class IsPlayingEvent(data: Boolean): AviaEvent<Boolean>(data) {

    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "IsPlayingEvent"
    }

}
