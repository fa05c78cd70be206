/*
 * Forwards a String payload to the base under the LiveToVodEvent topic.
 */
package com.zalravio.android.avia.player.event

class LiveToVodEvent(data: String) : AviaEvent<String>(data){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "LiveToVodEvent"
    }
}
