package com.zalravio.android.avia.player.event

/**
 * Created with no data, tagged only by the ResourceProviderEndEvent constant.
 */
class ResourceProviderEndEvent : AviaEvent<String>(){

    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "ResourceProviderEndEvent"
    }
}
