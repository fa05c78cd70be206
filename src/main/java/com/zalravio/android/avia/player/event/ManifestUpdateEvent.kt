/*
 * Constructed without data; the ManifestUpdateEvent topic is its only content here.
 */
package com.zalravio.android.avia.player.event

class ManifestUpdateEvent : AviaEvent<String>(){
    override val topic: String
        get() = TOPIC

    companion object{
        const val TOPIC = "ManifestUpdateEvent"
    }
}
