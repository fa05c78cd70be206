/*
 * Built with no data; its topic getter returns the fixed LoadEndEvent string.
 */
package com.zalravio.android.avia.player.event

class LoadEndEvent : AviaEvent<String>(){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "LoadEndEvent"
    }
}
