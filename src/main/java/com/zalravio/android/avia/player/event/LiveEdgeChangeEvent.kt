/*
 * Carries a Boolean as data and answers topic with the constant LiveEdgeChangeEvent.
 */
package com.zalravio.android.avia.player.event

class LiveEdgeChangeEvent(data: Boolean) : AviaEvent<Boolean>(data){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "LiveEdgeChangeEvent"
    }
}
