package com.zalravio.android.avia.player.event

/**
 * Carries nothing through its constructor; its topic getter returns ResourceProviderStartEvent.
 */
class ResourceProviderStartEvent : AviaEvent<String>(){

    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "ResourceProviderStartEvent"
    }
}
