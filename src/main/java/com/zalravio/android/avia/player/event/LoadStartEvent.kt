/*
 * No data is given to the base; TOPIC alone marks this event.
 */
package com.zalravio.android.avia.player.event

class LoadStartEvent : AviaEvent<String>(){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "LoadStartEvent"
    }
}
