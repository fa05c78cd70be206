package com.zalravio.android.avia.player.event

/**
 * Forwards an Int as data and reports the PlaybackStateChangedEvent topic.
 */
class PlaybackStateChangedEvent(data: Int): AviaEvent<Int>(data) {
    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "PlaybackStateChangedEvent"
    }
}
