/*
 * A data-free event recognised solely by the PauseEvent string its topic returns.
 */
package com.zalravio.android.avia.player.event

class PauseEvent : AviaEvent<String>(){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "PauseEvent"
    }
}
