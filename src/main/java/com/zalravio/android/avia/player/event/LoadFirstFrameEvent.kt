/*
 * Passes a Long to the base as data, labelled by its constant TOPIC.
 */
package com.zalravio.android.avia.player.event

class LoadFirstFrameEvent(data: Long) : AviaEvent<Long>(data){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "LoadFirstFrameEvent"
    }
}
