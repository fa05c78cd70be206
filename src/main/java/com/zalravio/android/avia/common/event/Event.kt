package com.zalravio.android.avia.common.event

/**
 * Something posted on an [EventBus]; listeners subscribe to its topic.
 */
interface Event {
    val topic: String
}
