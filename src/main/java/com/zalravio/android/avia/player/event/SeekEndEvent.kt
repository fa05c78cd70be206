package com.zalravio.android.avia.player.event

/**
 * Passes a Long as data and answers topic with SeekEndEvent.
 */
class SeekEndEvent(data: Long) : AviaEvent<Long>(data){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "SeekEndEvent"
    }
}
