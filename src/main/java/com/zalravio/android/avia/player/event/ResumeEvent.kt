package com.zalravio.android.avia.player.event

/**
 * Forwards a Long to the base as data, labelled with ResumeEvent.
 */
class ResumeEvent(data: Long): AviaEvent<Long>(data) {
    override val topic: String get() = TOPIC

    companion object{
        const val TOPIC = "ResumeEvent"
    }
}
