package com.zalravio.android.avia.player.event

/**
 * Forwards a String to the base as data under the ResetDrmEvent topic.
 */
class ResetDrmEvent(data: String) : AviaEvent<String>(data){

    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "ResetDrmEvent"
    }
}
