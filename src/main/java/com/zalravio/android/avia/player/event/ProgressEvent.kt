package com.zalravio.android.avia.player.event

/**
 * Typed as String but given no data; identified only by its ProgressEvent topic.
 */
class ProgressEvent : AviaEvent<String>(){

    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "ProgressEvent"
    }
}
