/*
 * Built without data, so its String data stays null until someone assigns the mutable property.
 */
package com.zalravio.android.avia.player.event

/**
 * Indicate the adSkippableState has changed.
 */
class AdSkippableStateChangeEvent : AviaEvent<String>() {

    companion object {
        const val TOPIC: String = "AdSkippableStateChangeEvent"
    }

    override val topic: String get() = TOPIC
}
